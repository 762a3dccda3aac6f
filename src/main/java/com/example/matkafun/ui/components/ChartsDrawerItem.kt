/*
 * Draws a drawer row for charts whose click passes the route "charts" to the navigation callback.
 */
package com.example.matkafun.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import com.example.matkafun.R
import com.example.matkafun.data.api.TranslationService

class ChartsDrawerItem(
    private val currentLangCode: MutableState<String>,
    private val onNavigate: (String) -> Unit
) {
    @Composable
    fun LazyItemScope.Content() {
        DrawerItem(
            icon = painterResource(R.drawable.ic_chart),
            title = TranslationService.translate("charts", currentLangCode.value),
            onClick = remember(onNavigate) { { onNavigate("charts") } }
        )
    }
}
