/*
 * Builds a wallet card whose click passes the route "add_fund" to the onNavigate callback given at
 * construction.
 */
package com.example.matkafun.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.runtime.Composable

// Wallet menu entry that opens the add-fund screen.
class AddFundItem(val onNavigate: (String) -> Unit) {
    /**
     * The invoke operator lets callers use an instance as a composable call.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        FundOptionCard(
            icon = Icons.Default.AddCircle,
            title = "Add Fund",
            subtitle = "Add money to your wallet to play games",
            onClick = { onNavigate("add_fund") }
        )
    }
}
