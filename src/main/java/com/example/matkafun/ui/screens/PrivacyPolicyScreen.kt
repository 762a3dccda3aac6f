package com.example.matkafun.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

private val policy = listOf(
    "MatkaFun keeps only the information it needs to run your account.",
    "Account: your name, phone number and password are stored so that you can sign in. Your phone number identifies your wallet, your bids and your history.",
    "Wallet: your deposits, withdrawals, bids and results are recorded to keep your balance and history correct.",
    "Bank details: the bank name, account number, IFSC code and account holder name you enter are used only to pay your withdrawals.",
    "Your language choice and sign-in are kept on this device.",
    "We do not sell, rent or trade your data. It is shared only where the law requires it.",
    "For any question about your data, contact support from the app menu."
)

@Composable
fun PrivacyPolicyScreen(onBackClick: () -> Unit) {
    Scaffold(
        containerColor = Color(0xFFF5F6FA),
        topBar = { BackTitleBar("Privacy Policy", onBackClick) }
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(14.dp))
                .padding(18.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            policy.forEach { Text(it, color = Color(0xFF1A1D2E), fontSize = 15.sp, lineHeight = 22.sp) }
        }
    }
}
