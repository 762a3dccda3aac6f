package com.example.matkafun.ui.screens

import androidx.compose.runtime.Composable
import com.example.matkafun.viewmodel.BiddingViewModel
import com.example.matkafun.viewmodel.WalletViewModel

@Composable
fun JodiScreen(
    gameName: String,
    sessionStatus: String,
    phoneNumber: String,
    biddingViewModel: BiddingViewModel,
    walletViewModel: WalletViewModel,
    onBack: () -> Unit
) {
    SimpleBidScreen(gameName, "JODI", "Jodi", bidSession(sessionStatus), 2, phoneNumber, biddingViewModel, walletViewModel, onBack)
}
