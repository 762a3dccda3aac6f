/*
 * Builds the withdraw funds wallet card; a click sends the fixed route "withdraw_fund" through the
 * onNavigate callback.
 */
package com.example.matkafun.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoveToInbox
import androidx.compose.runtime.Composable

// Wallet menu entry that opens the withdraw screen.
class WithdrawFundItem(val onNavigate: (String) -> Unit) {
    /**
     * Being composable, it must be called from inside a composition such as a lazy list item.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        FundOptionCard(
            icon = Icons.Default.MoveToInbox,
            title = "Withdraw Funds",
            subtitle = "Withdraw your winnings to your bank account",
            onClick = { onNavigate("withdraw_fund") }
        )
    }
}
