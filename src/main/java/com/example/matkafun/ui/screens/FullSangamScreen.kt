package com.example.matkafun.ui.screens

import androidx.compose.runtime.Composable
import com.example.matkafun.viewmodel.BiddingViewModel
import com.example.matkafun.viewmodel.WalletViewModel

@Composable
fun FullSangamScreen(
    gameName: String,
    sessionStatus: String,
    phoneNumber: String,
    biddingViewModel: BiddingViewModel,
    walletViewModel: WalletViewModel,
    onBack: () -> Unit
) {
    SangamBidScreen(gameName, "FULL SANGAM", "Full Sangam", "Open Pana", "Close Pana", sessionStatus, phoneNumber, biddingViewModel, walletViewModel, onBack)
}
