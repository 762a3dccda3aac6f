package com.example.matkafun.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.example.matkafun.viewmodel.BiddingViewModel
import com.example.matkafun.viewmodel.WalletViewModel

// Odd or Even with points adds the five single digits of that kind.
@Composable
fun OddEvenScreen(
    gameName: String,
    sessionStatus: String,
    phoneNumber: String,
    biddingViewModel: BiddingViewModel,
    walletViewModel: WalletViewModel,
    onBack: () -> Unit
) {
    var choice by remember { mutableStateOf("") }
    var points by remember { mutableStateOf("") }
    val clear = { choice = ""; points = "" }
    BidScreen(gameName, "ODD EVEN", phoneNumber, false, biddingViewModel, walletViewModel, onBack, clear) { context ->
        item { ChoiceButtons(listOf("Odd", "Even"), choice) { choice = it } }
        item { pointsField(points, digitsUpTo(9) { points = it }) }
        item { bidActions(context, biddingViewModel, choice, points, "Odd Even", bidSession(sessionStatus), ::oddEvenDigits, clear) }
    }
}
