package com.example.matkafun.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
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
import androidx.compose.ui.unit.dp
import com.example.matkafun.ui.theme.primaryRed
import com.example.matkafun.viewmodel.WalletViewModel

@Composable
fun WithdrawFundScreen(phone: String, viewModel: WalletViewModel, onBack: () -> Unit) {
    val balance by viewModel.balance.collectAsState()
    val message by viewModel.message.collectAsState()
    val success by viewModel.success.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val amountState = remember { mutableStateOf("") }
    var error by remember { mutableStateOf<String?>(null) }

    LaunchedEffect(phone) { viewModel.fetchWalletBalance(phone) }

    Scaffold(topBar = { BackTitleBar("Withdraw Funds", onBack) }, containerColor = Color(0xFFF5F6FA)) { padding ->
        Column(
            modifier = Modifier.padding(padding).fillMaxSize().background(Color(0xFFF5F6FA)).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            WalletBalanceCard(balance)
            WithdrawFundAmountFieldContent(amountState).Content()
            Button(
                onClick = {
                    error = walletAmountError(amountState.value, balance)
                    if (error == null) viewModel.withdraw(phone, amountState.value.trim())
                },
                enabled = !isLoading,
                modifier = Modifier.fillMaxWidth().height(52.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = primaryRed)
            ) {
                with(WithdrawFundButtonContent(isLoading)) { Content() }
            }
            if (error != null) WalletNotice(error, false) else WalletNotice(message, success)
        }
    }
}
