/*
 * Shows the withdraw method screen as a single bank-transfer card whose subtitle comes from the
 * profile map that the profile view model loads for the given phone. The screen collects the
 * profile state, asks for a reload when the phone changes, and passes both navigation actions back
 * to the caller through its callbacks.
 */
package com.example.matkafun.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalance
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.example.matkafun.viewmodel.ProfileViewModel

@Composable
fun WithdrawMethodScreen(
    phone: String,
    profileViewModel: ProfileViewModel,
    onBankSelected: () -> Unit,
    onBack: () -> Unit
) {
    val user by profileViewModel.userData.collectAsState()
    // Keyed on phone, so the fetch runs once on entry and again only when the phone changes, not
    // on every recomposition.
    LaunchedEffect(phone) { profileViewModel.fetchProfile(phone) }
    // A null profile and a missing key both give an empty string, so the card shows the fallback
    // text until the profile arrives.
    val bankName = user?.get("bank_name")?.toString().orEmpty()
    val account = user?.get("bank_account")?.toString().orEmpty()

    Scaffold(topBar = { BackTitleBar("Withdraw Method", onBack) }, containerColor = Color(0xFFF5F6FA)) { padding ->
        Column(Modifier.padding(padding).fillMaxSize().background(Color(0xFFF5F6FA)).padding(16.dp)) {
            FundOptionCard(
                icon = Icons.Default.AccountBalance,
                title = "Bank Transfer",
                subtitle = if (bankName.isEmpty() && account.isEmpty()) "No bank details saved" else "$bankName  ·  $account",
                onClick = onBankSelected
            )
        }
    }
}
