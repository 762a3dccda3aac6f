/*
 * Builds the withdraw history wallet card; it shares the History icon with the deposit history
 * card and routes clicks to "withdraw_history".
 */
package com.example.matkafun.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.runtime.Composable

// Wallet menu entry that opens the withdrawal history.
class WithdrawHistoryItem(val onNavigate: (String) -> Unit) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Title and subtitle are fixed strings, so every instance looks the same.
        FundOptionCard(
            icon = Icons.Default.History,
            title = "Withdraw History",
            subtitle = "Track your previous withdrawal requests",
            onClick = { onNavigate("withdraw_history") }
        )
    }
}
