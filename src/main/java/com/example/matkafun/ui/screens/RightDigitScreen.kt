/*
 * Shows a right-digit bidding screen. The user types one digit and a points amount, adds them to
 * the view model's pending list, and submits the whole list in one call. The typed text lives in
 * local remembered state. Pending bids, bidding state and wallet balance are collected from the
 * two view models, so any change to them recomposes the screen. The bottom bar checks the pending
 * total against the balance before it submits, and changes to the bidding state show the success
 * dialog or an error toast.
 */
package com.example.matkafun.ui.screens

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.example.matkafun.ui.components.BidAppBar
import com.example.matkafun.ui.components.BidSuccessDialog
import com.example.matkafun.viewmodel.BiddingState
import com.example.matkafun.viewmodel.BiddingViewModel
import com.example.matkafun.viewmodel.WalletViewModel

@Composable
fun RightDigitScreen(
    gameName: String,
    phoneNumber: String,
    viewModel: BiddingViewModel,
    walletViewModel: WalletViewModel,
    onBack: () -> Unit
) {
    var digit by remember { mutableStateOf("") }
    var points by remember { mutableStateOf("") }
    val pendingBids by viewModel.pendingBids.collectAsState()
    val biddingState by viewModel.biddingState.collectAsState()
    val walletBalance by walletViewModel.balance.collectAsState()
    val context = LocalContext.current
    var showSuccessDialog by remember { mutableStateOf(false) }

    // Keyed on Unit, so the balance is fetched once when the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        walletViewModel.fetchWalletBalance(phoneNumber)
    }

    // Runs again only when the state value changes. On Success it resets inputs, empties the
    // pending list (which hides the bottom bar) and refreshes the balance. A handled answer goes
    // back to Idle, so a recreated screen or an equal next answer is not missed or repeated.
    LaunchedEffect(biddingState) {
        when (val state = biddingState) {
            is BiddingState.Success -> {
                showSuccessDialog = true
                digit = ""
                points = ""
                viewModel.clearBids()
                walletViewModel.fetchWalletBalance(phoneNumber)
                viewModel.resetState()
            }
            is BiddingState.Error -> { Toast.makeText(context, state.message, Toast.LENGTH_SHORT).show(); viewModel.resetState() }
            else -> {}
        }
    }

    Scaffold(
        topBar = { BidAppBar(gameName, "RIGHT DIGIT", walletBalance, onBack) },
        bottomBar = {
            if (pendingBids.isNotEmpty()) {
                // Points that fail to parse count as zero, and the sum is cut to an integer for
                // display. For example, "10" and "25" give 35.
                val totalPoints = pendingBids.sumOf { it.points.toDoubleOrNull() ?: 0.0 }.toInt()
                BottomBidBar(pendingBids.size, totalPoints, biddingState is BiddingState.Loading, {
                    // An unparsable balance becomes 0.0, so any positive total is refused. For
                    // example, a balance of "50" with bids of 30 and 40 gives 70 > 50 and a toast,
                    // while a total of exactly 50 is submitted.
                    val balanceDouble = walletBalance.toDoubleOrNull() ?: 0.0
                    val totalBidAmount = pendingBids.sumOf { it.points.toDoubleOrNull() ?: 0.0 }
                    // Bids are only submitted when the wallet can cover their total
                    if (totalBidAmount > balanceDouble) {
                        Toast.makeText(context, "Insufficient wallet balance. Required: ₹$totalBidAmount, Available: ₹$balanceDouble", Toast.LENGTH_LONG).show()
                    } else {
                        viewModel.submitBids(phoneNumber, gameName, true)
                    }
                })
            }
        }
    ) { padding ->
        LazyColumn(
            modifier = Modifier.padding(padding).fillMaxSize().background(Color(0xFFF5F6FA)),
            contentPadding = PaddingValues(16.dp)
        ) {
            // Any change longer than one character is dropped, so at most one character is kept.
            item { digitPad(digit) { if (it.length <= 1) digit = it } }
            // An empty string passes the all-digits test, so the field can be cleared. A minus
            // sign, dot or letter is rejected.
            item { pointsField(points) { if (it.all { c -> c.isDigit() }) points = it } }
            // The last lambda clears both inputs and is handed to bidActions to call.
            item { bidActions(context, viewModel, digit, points) { digit = ""; points = "" } }
            item { BidListHeader() }
            // The list shows a placeholder when nothing is pending, and one indexed row per bid
            // otherwise.
            if (pendingBids.isEmpty()) { item { EmptyBidsMessage() } }
            else { itemsIndexed(pendingBids) { index, bid -> BidEntryRow(index, bid, viewModel) } }
        }
    }
    // The dialog is drawn outside the Scaffold, and dismissing it only clears the flag.
    if (showSuccessDialog) { BidSuccessDialog({ showSuccessDialog = false }) }
}
