/*
 * Draws the transaction history drawer row, translating the key "transaction_history" and
 * navigating to the shorter route "history".
 */
package com.example.matkafun.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import com.example.matkafun.R
import com.example.matkafun.data.api.TranslationService

/**
 * The caller supplies both the language state and the callback, so one state and one navigation
 * handler can be shared across drawer items.
 */
class HistoryDrawerItem(
    private val currentLangCode: MutableState<String>,
    private val onNavigate: (String) -> Unit
) {
    @Composable
    fun LazyItemScope.Content() {
        DrawerItem(
            icon = painterResource(R.drawable.ic_history),
            title = TranslationService.translate("transaction_history", currentLangCode.value),
            onClick = remember(onNavigate) { { onNavigate("history") } }
        )
    }
}
