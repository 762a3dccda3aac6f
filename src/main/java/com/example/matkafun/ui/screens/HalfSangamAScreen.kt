package com.example.matkafun.ui.screens

import androidx.compose.runtime.Composable
import com.example.matkafun.viewmodel.BiddingViewModel
import com.example.matkafun.viewmodel.WalletViewModel

@Composable
fun HalfSangamAScreen(
    gameName: String,
    sessionStatus: String,
    phoneNumber: String,
    biddingViewModel: BiddingViewModel,
    walletViewModel: WalletViewModel,
    onBack: () -> Unit
) {
    SangamBidScreen(gameName, "HALF SANGAM A", "Half Sangam A", "Open Digit", "Close Pana", sessionStatus, phoneNumber, biddingViewModel, walletViewModel, onBack)
}
