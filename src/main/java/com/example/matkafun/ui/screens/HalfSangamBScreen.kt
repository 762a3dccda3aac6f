package com.example.matkafun.ui.screens

import androidx.compose.runtime.Composable
import com.example.matkafun.viewmodel.BiddingViewModel
import com.example.matkafun.viewmodel.WalletViewModel

@Composable
fun HalfSangamBScreen(
    gameName: String,
    sessionStatus: String,
    phoneNumber: String,
    biddingViewModel: BiddingViewModel,
    walletViewModel: WalletViewModel,
    onBack: () -> Unit
) {
    SangamBidScreen(gameName, "HALF SANGAM B", "Half Sangam B", "Open Pana", "Close Digit", sessionStatus, phoneNumber, biddingViewModel, walletViewModel, onBack)
}
