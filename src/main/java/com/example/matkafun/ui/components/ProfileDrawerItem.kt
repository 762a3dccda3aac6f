/*
 * Draws the profile drawer row with a built-in person icon, translating "my_profile" and
 * navigating to "profile" on click.
 */
package com.example.matkafun.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Person
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.example.matkafun.data.api.TranslationService

class ProfileDrawerItem(
    private val currentLangCode: MutableState<String>,
    private val onNavigate: (String) -> Unit
) {
    @Composable
    fun LazyItemScope.Content() {
        DrawerItem(
            icon = Icons.Outlined.Person,
            title = TranslationService.translate("my_profile", currentLangCode.value),
            onClick = remember(onNavigate) { { onNavigate("profile") } }
        )
    }
}
