package com.example.matkafun.ui.screens

import androidx.compose.runtime.Composable
import com.example.matkafun.viewmodel.BiddingViewModel
import com.example.matkafun.viewmodel.WalletViewModel

@Composable
fun LeftDigitScreen(
    gameName: String,
    phoneNumber: String,
    biddingViewModel: BiddingViewModel,
    walletViewModel: WalletViewModel,
    onBack: () -> Unit
) {
    SimpleBidScreen(gameName, "LEFT DIGIT", "Left Digit", "NA", 1, phoneNumber, biddingViewModel, walletViewModel, onBack)
}
