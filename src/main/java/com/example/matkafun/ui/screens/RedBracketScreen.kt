package com.example.matkafun.ui.screens

import androidx.compose.runtime.Composable
import com.example.matkafun.viewmodel.BiddingViewModel
import com.example.matkafun.viewmodel.WalletViewModel

@Composable
fun RedBracketScreen(
    gameName: String,
    sessionStatus: String,
    phoneNumber: String,
    biddingViewModel: BiddingViewModel,
    walletViewModel: WalletViewModel,
    onBack: () -> Unit
) {
    SimpleBidScreen(gameName, "RED BRACKET", "Red Bracket", bidSession(sessionStatus), 2, phoneNumber, biddingViewModel, walletViewModel, onBack)
}
