package com.example.matkafun.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.matkafun.ui.theme.primaryRed
import com.example.matkafun.viewmodel.WalletViewModel

@Composable
fun WithdrawBankScreen(
    phone: String,
    walletViewModel: WalletViewModel,
    bankName: String,
    account: String,
    ifsc: String,
    holder: String,
    onBack: () -> Unit
) {
    val message by walletViewModel.message.collectAsState()
    val success by walletViewModel.success.collectAsState()
    val isLoading by walletViewModel.isLoading.collectAsState()
    // Keyed on the given values, so the form refills once the route's profile arrives.
    val name = remember(bankName) { mutableStateOf(bankName) }
    val accountNo = remember(account) { mutableStateOf(account) }
    val ifscCode = remember(ifsc) { mutableStateOf(ifsc) }
    val holderName = remember(holder) { mutableStateOf(holder) }
    var error by remember { mutableStateOf<String?>(null) }
    val fields = listOf(
        "Bank Name" to name, "Account Number" to accountNo, "IFSC Code" to ifscCode, "Account Holder" to holderName
    )

    Scaffold(topBar = { BackTitleBar("Bank Details", onBack) }, containerColor = Color(0xFFF5F6FA)) { padding ->
        Column(
            modifier = Modifier.padding(padding).fillMaxSize().background(Color(0xFFF5F6FA))
                .verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            fields.forEach { (label, state) ->
                OutlinedTextField(
                    value = state.value,
                    onValueChange = { state.value = it },
                    label = { Text(label) },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth()
                )
            }
            Button(
                onClick = {
                    if (fields.any { it.second.value.isBlank() }) {
                        error = "All fields are required"
                    } else {
                        error = null
                        walletViewModel.saveBankDetails(
                            phone, name.value.trim(), accountNo.value.trim(), ifscCode.value.trim(), holderName.value.trim()
                        )
                    }
                },
                enabled = !isLoading,
                modifier = Modifier.fillMaxWidth().height(52.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = primaryRed)
            ) {
                Text("Save", fontWeight = FontWeight.W800, fontSize = 16.sp)
            }
            if (error != null) WalletNotice(error, false) else WalletNotice(message, success)
        }
    }
}
