package com.example.matkafun.ui.screens

import androidx.compose.runtime.Composable
import com.example.matkafun.viewmodel.BiddingViewModel
import com.example.matkafun.viewmodel.WalletViewModel

@Composable
fun TriplePanaScreen(
    gameName: String,
    sessionStatus: String,
    phoneNumber: String,
    biddingViewModel: BiddingViewModel,
    walletViewModel: WalletViewModel,
    onBackClick: () -> Unit
) {
    SimpleBidScreen(gameName, "TRIPLE PANA", "Triple Pana", bidSession(sessionStatus), 3, phoneNumber, biddingViewModel, walletViewModel, onBackClick)
}
