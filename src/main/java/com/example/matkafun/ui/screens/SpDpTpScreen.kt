package com.example.matkafun.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.example.matkafun.viewmodel.BiddingViewModel
import com.example.matkafun.viewmodel.WalletViewModel

// A digit and SP, DP or TP adds one bid per pana of that kind whose digit sum ends in the digit.
@Composable
fun SpDpTpScreen(
    gameName: String,
    sessionStatus: String,
    phoneNumber: String,
    biddingViewModel: BiddingViewModel,
    walletViewModel: WalletViewModel,
    onBack: () -> Unit
) {
    var kind by remember { mutableStateOf("SP") }
    var digit by remember { mutableStateOf("") }
    var points by remember { mutableStateOf("") }
    val clear = { digit = ""; points = "" }
    BidScreen(gameName, "SP DP TP", phoneNumber, false, biddingViewModel, walletViewModel, onBack, clear) { context ->
        item { ChoiceButtons(listOf("SP", "DP", "TP"), kind) { kind = it } }
        item { digitPad(digit, onChange = digitsUpTo(1) { digit = it }) }
        item { pointsField(points, digitsUpTo(9) { points = it }) }
        item {
            bidActions(context, biddingViewModel, digit, points, "SP DP TP", bidSession(sessionStatus), { spDpTpPanas(it.toInt(), kind) }, clear)
        }
    }
}
