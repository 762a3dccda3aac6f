package com.example.matkafun.ui.screens

import androidx.compose.runtime.Composable
import com.example.matkafun.viewmodel.BiddingViewModel
import com.example.matkafun.viewmodel.WalletViewModel

@Composable
fun DisawarJodiScreen(
    gameName: String,
    phoneNumber: String,
    biddingViewModel: BiddingViewModel,
    walletViewModel: WalletViewModel,
    onBackClick: () -> Unit
) {
    SimpleBidScreen(gameName, "JODI", "Jodi", "NA", 2, phoneNumber, biddingViewModel, walletViewModel, onBackClick)
}
