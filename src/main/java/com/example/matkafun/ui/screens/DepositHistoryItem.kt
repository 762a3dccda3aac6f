/*
 * Builds the deposit history wallet card; clicking it passes the route "deposit_history" to
 * onNavigate.
 */
package com.example.matkafun.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.runtime.Composable

// Wallet menu entry that opens the deposit history.
class DepositHistoryItem(val onNavigate: (String) -> Unit) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The lambda captures onNavigate, so each click calls it again with the same fixed route.
        FundOptionCard(
            icon = Icons.Default.History,
            title = "Deposit History",
            subtitle = "View all your successful wallet recharges",
            onClick = { onNavigate("deposit_history") }
        )
    }
}
