/*
 * Draws the help and support drawer row, whose route "support" differs from its translation key
 * "help_support".
 */
package com.example.matkafun.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Help
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.example.matkafun.data.api.TranslationService

class HelpDrawerItem(
    private val currentLangCode: MutableState<String>,
    private val onNavigate: (String) -> Unit
) {
    @Composable
    fun LazyItemScope.Content() {
        DrawerItem(
            icon = Icons.Default.Help,
            title = TranslationService.translate("help_support", currentLangCode.value),
            onClick = remember(onNavigate) { { onNavigate("support") } }
        )
    }
}
