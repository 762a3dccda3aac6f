/*
 * Draws the privacy policy drawer row with a built-in lock icon; clicking passes "privacy" to
 * onNavigate.
 */
package com.example.matkafun.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.example.matkafun.data.api.TranslationService

class PrivacyDrawerItem(
    private val currentLangCode: MutableState<String>,
    private val onNavigate: (String) -> Unit
) {
    @Composable
    fun LazyItemScope.Content() {
        DrawerItem(
            icon = Icons.Outlined.Lock,
            title = TranslationService.translate("privacy_policy", currentLangCode.value),
            onClick = remember(onNavigate) { { onNavigate("privacy") } }
        )
    }
}
