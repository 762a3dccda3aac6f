/*
 * Draws the game rates drawer row with the drawable ic_rupee as its icon; a click passes "rates"
 * to onNavigate.
 */
package com.example.matkafun.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import com.example.matkafun.R
import com.example.matkafun.data.api.TranslationService

class RatesDrawerItem(
    private val currentLangCode: MutableState<String>,
    private val onNavigate: (String) -> Unit
) {
    @Composable
    fun LazyItemScope.Content() {
        DrawerItem(
            icon = painterResource(R.drawable.ic_rupee),
            title = TranslationService.translate("game_rates", currentLangCode.value),
            onClick = remember(onNavigate) { { onNavigate("rates") } }
        )
    }
}
