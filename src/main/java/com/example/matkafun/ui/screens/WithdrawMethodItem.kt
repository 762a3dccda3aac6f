/*
 * Builds the withdraw method wallet card; a click passes the route "withdraw_method" to
 * onNavigate, leaving bank and UPI details to the screen that route opens.
 */
package com.example.matkafun.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalance
import androidx.compose.runtime.Composable

// Wallet menu entry that opens the withdraw method settings.
class WithdrawMethodItem(val onNavigate: (String) -> Unit) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Only onClick carries behaviour; the other arguments are display content.
        FundOptionCard(
            icon = Icons.Default.AccountBalance,
            title = "Withdraw Method",
            subtitle = "Manage your bank account and UPI details",
            onClick = { onNavigate("withdraw_method") }
        )
    }
}
