/*
 * Shows the wallet balance, a digits-only amount field and an Add Fund button, reading all server
 * state from four WalletViewModel StateFlows. The balance is fetched when the screen opens, and
 * the button runs a local check through walletAmountError before it calls addFund. One notice line
 * shows either that local error or the view model's result message.
 */
package com.example.matkafun.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CurrencyRupee
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.matkafun.ui.theme.primaryRed
import com.example.matkafun.viewmodel.WalletViewModel

@Composable
fun AddFundsScreen(phoneNumber: String, viewModel: WalletViewModel, onBack: () -> Unit) {
    val balance by viewModel.balance.collectAsState()
    val message by viewModel.message.collectAsState()
    val success by viewModel.success.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    // Kept as text so the field can be empty; it only ever holds digits because of the filter
    // below.
    var amount by remember { mutableStateOf("") }
    // null means the last tap passed the local check.
    var error by remember { mutableStateOf<String?>(null) }

    // Keyed on the phone number, so it runs once on entry and again only if the number changes,
    // not on every recomposition.
    LaunchedEffect(phoneNumber) { viewModel.fetchWalletBalance(phoneNumber) }

    Scaffold(topBar = { BackTitleBar("Add Funds", onBack) }, containerColor = Color(0xFFF5F6FA)) { padding ->
        Column(
            modifier = Modifier.padding(padding).fillMaxSize().background(Color(0xFFF5F6FA)).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            WalletBalanceCard(balance)
            OutlinedTextField(
                value = amount,
                onValueChange = { if (it.all(Char::isDigit)) amount = it },
                label = { Text("Amount") },
                leadingIcon = { Icon(Icons.Default.CurrencyRupee, null) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                modifier = Modifier.fillMaxWidth()
            )
            Button(
                onClick = {
                    error = walletAmountError(amount)
                    if (error == null) viewModel.addFund(phoneNumber, amount)
                },
                enabled = !isLoading,
                modifier = Modifier.fillMaxWidth().height(52.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = primaryRed)
            ) {
                if (isLoading) CircularProgressIndicator(Modifier.size(24.dp), color = Color.White)
                else Text("Add Fund", fontWeight = FontWeight.W800, fontSize = 16.sp)
            }
            // A local error wins and always shows as a failure; otherwise the view model's message
            // and success flag decide the notice.
            if (error != null) WalletNotice(error, false) else WalletNotice(message, success)
        }
    }
}
