package com.example.matkafun.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.example.matkafun.viewmodel.BiddingViewModel
import com.example.matkafun.viewmodel.WalletViewModel

// A bid screen with one number of `length` digits and points. Disawar bids carry session "NA".
@Composable
internal fun SimpleBidScreen(
    gameName: String,
    title: String,
    gameType: String,
    session: String,
    length: Int,
    phoneNumber: String,
    viewModel: BiddingViewModel,
    walletViewModel: WalletViewModel,
    onBack: () -> Unit
) {
    var digit by remember { mutableStateOf("") }
    var points by remember { mutableStateOf("") }
    val clear = { digit = ""; points = "" }
    BidScreen(gameName, title, phoneNumber, session == "NA", viewModel, walletViewModel, onBack, clear) { context ->
        item { digitPad(digit, onChange = digitsUpTo(length) { digit = it }) }
        item { pointsField(points, digitsUpTo(9) { points = it }) }
        item { bidActions(context, viewModel, digit, points, gameType, session, onAdded = clear) }
    }
}
