package com.example.matkafun.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.example.matkafun.viewmodel.BiddingViewModel
import com.example.matkafun.viewmodel.WalletViewModel

// A sangam bid: an open and a close number (digit or pana by label), sent as "open-close".
@Composable
internal fun SangamBidScreen(
    gameName: String,
    title: String,
    gameType: String,
    openLabel: String,
    closeLabel: String,
    sessionStatus: String,
    phoneNumber: String,
    viewModel: BiddingViewModel,
    walletViewModel: WalletViewModel,
    onBack: () -> Unit
) {
    var open by remember { mutableStateOf("") }
    var close by remember { mutableStateOf("") }
    var points by remember { mutableStateOf("") }
    fun length(label: String) = if (label.endsWith("Pana")) 3 else 1
    val clear = { open = ""; close = ""; points = "" }
    BidScreen(gameName, title, phoneNumber, false, viewModel, walletViewModel, onBack, clear) { context ->
        item { digitPad(open, openLabel, digitsUpTo(length(openLabel)) { open = it }) }
        item { digitPad(close, closeLabel, digitsUpTo(length(closeLabel)) { close = it }) }
        item { pointsField(points, digitsUpTo(9) { points = it }) }
        item { bidActions(context, viewModel, "$open-$close", points, gameType, bidSession(sessionStatus), onAdded = clear) }
    }
}
