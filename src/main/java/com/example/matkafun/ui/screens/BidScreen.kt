package com.example.matkafun.ui.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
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

// The frame every bid screen shares (as RightDigitScreen): app bar, balance, submit bar with the
// balance check, success dialog and error Toast, then the screen's inputs and the pending bids.
@Composable
internal fun BidScreen(
    gameName: String,
    title: String,
    phoneNumber: String,
    isDisawar: Boolean,
    viewModel: BiddingViewModel,
    walletViewModel: WalletViewModel,
    onBack: () -> Unit,
    onSuccess: () -> Unit,
    inputs: LazyListScope.(Context) -> Unit
) {
    val pendingBids by viewModel.pendingBids.collectAsState()
    val biddingState by viewModel.biddingState.collectAsState()
    val walletBalance by walletViewModel.balance.collectAsState()
    val context = LocalContext.current
    var showSuccessDialog by remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        walletViewModel.fetchWalletBalance(phoneNumber)
    }

    LaunchedEffect(biddingState) {
        when (val state = biddingState) {
            is BiddingState.Success -> {
                showSuccessDialog = true
                onSuccess()
                viewModel.clearBids()
                walletViewModel.fetchWalletBalance(phoneNumber)
                viewModel.resetState()
            }
            is BiddingState.Error -> { Toast.makeText(context, state.message, Toast.LENGTH_SHORT).show(); viewModel.resetState() }
            else -> {}
        }
    }

    Scaffold(
        topBar = { BidAppBar(gameName, title, walletBalance, onBack) },
        bottomBar = {
            if (pendingBids.isNotEmpty()) {
                val totalPoints = pendingBids.sumOf { it.points.toDoubleOrNull() ?: 0.0 }.toInt()
                BottomBidBar(pendingBids.size, totalPoints, biddingState is BiddingState.Loading, {
                    val balanceDouble = walletBalance.toDoubleOrNull() ?: 0.0
                    val totalBidAmount = pendingBids.sumOf { it.points.toDoubleOrNull() ?: 0.0 }
                    if (totalBidAmount > balanceDouble) {
                        Toast.makeText(context, "Insufficient wallet balance. Required: ₹$totalBidAmount, Available: ₹$balanceDouble", Toast.LENGTH_LONG).show()
                    } else {
                        viewModel.submitBids(phoneNumber, gameName, isDisawar)
                    }
                })
            }
        }
    ) { padding ->
        LazyColumn(
            modifier = Modifier.padding(padding).fillMaxSize().background(Color(0xFFF5F6FA)),
            contentPadding = PaddingValues(16.dp)
        ) {
            inputs(context)
            item { BidListHeader() }
            if (pendingBids.isEmpty()) { item { EmptyBidsMessage() } }
            else { itemsIndexed(pendingBids) { index, bid -> BidEntryRow(index, bid, viewModel) } }
        }
    }
    if (showSuccessDialog) { BidSuccessDialog({ showSuccessDialog = false }) }
}
