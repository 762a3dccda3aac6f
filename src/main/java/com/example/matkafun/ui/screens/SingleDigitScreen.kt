package com.example.matkafun.ui.screens

import androidx.compose.runtime.Composable
import com.example.matkafun.viewmodel.BiddingViewModel
import com.example.matkafun.viewmodel.WalletViewModel

@Composable
fun SingleDigitScreen(
    gameName: String,
    sessionStatus: String,
    phoneNumber: String,
    biddingViewModel: BiddingViewModel,
    walletViewModel: WalletViewModel,
    onBack: () -> Unit
) {
    SimpleBidScreen(gameName, "SINGLE DIGIT", "Single Digit", bidSession(sessionStatus), 1, phoneNumber, biddingViewModel, walletViewModel, onBack)
}
