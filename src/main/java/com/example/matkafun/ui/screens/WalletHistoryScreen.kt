package com.example.matkafun.ui.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material.icons.filled.MoveToInbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.matkafun.data.api.SessionManager
import com.example.matkafun.data.api.TranslationService
import com.example.matkafun.ui.theme.primaryRed
import com.example.matkafun.viewmodel.WalletHistoryModel
import com.example.matkafun.viewmodel.WalletHistoryUiState
import com.example.matkafun.viewmodel.WalletHistoryViewModel

@Composable
fun WalletHistoryScreen(viewModel: WalletHistoryViewModel, phoneNumber: String, type: String, onBack: () -> Unit) {
    val context = LocalContext.current
    val lang = remember(context) { SessionManager(context).getLanguage() }
    val state by viewModel.state.collectAsState()
    LaunchedEffect(phoneNumber, type) { viewModel.loadHistory(phoneNumber, type) }
    val titleKey = when (type) {
        "deposit" -> "deposit_history"
        "withdraw" -> "withdraw_history"
        else -> "transaction_history"
    }

    Scaffold(
        topBar = { BackTitleBar(TranslationService.translate(titleKey, lang), onBack) },
        containerColor = Color(0xFFF5F6FA)
    ) { padding ->
        Box(Modifier.padding(padding).fillMaxSize(), contentAlignment = Alignment.Center) {
            when (val s = state) {
                is WalletHistoryUiState.Loading -> CircularProgressIndicator(color = primaryRed)
                is WalletHistoryUiState.Error -> Text(s.message, color = primaryRed)
                is WalletHistoryUiState.Success ->
                    if (s.data.isEmpty()) Text("No transactions found", color = Color.Gray)
                    else LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        items(s.data) { tx -> WalletHistoryCard(tx, type, lang) }
                    }
            }
        }
    }
}

@Composable
private fun WalletHistoryCard(tx: WalletHistoryModel, type: String, lang: String) {
    val green = Color(0xFF10B981)
    val statusColor = when {
        type == "passbook" -> if (tx.isCredit) green else primaryRed
        type == "deposit" -> green
        tx.status.lowercase() == "pending" -> Color(0xFFF59E0B)
        tx.status.lowercase() == "success" -> green
        else -> primaryRed
    }
    Surface(
        modifier = Modifier.fillMaxWidth().shadow(6.dp, RoundedCornerShape(16.dp)),
        shape = RoundedCornerShape(16.dp),
        color = Color.White,
        border = BorderStroke(1.dp, statusColor.copy(alpha = 0.18f))
    ) {
        Column {
            if (type == "passbook") {
                Row(
                    Modifier.padding(horizontal = 14.dp, vertical = 11.dp).fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Surface(shape = RoundedCornerShape(20.dp), color = statusColor) {
                        WalletHistoryCardCreditContent(tx.isCredit, lang)()
                    }
                    Text(
                        "₹${tx.amount}", Modifier.weight(1f), color = statusColor, fontSize = 16.sp,
                        fontWeight = FontWeight.W800, textAlign = TextAlign.End
                    )
                }
            } else {
                val icon = if (type == "deposit") Icons.Default.AddCircle else Icons.Default.MoveToInbox
                Surface(shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp), color = statusColor.copy(alpha = 0.07f)) {
                    WalletHistoryCardRowContent(statusColor, type, icon, tx)()
                }
                Row(Modifier.padding(start = 14.dp, end = 2.dp).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        "₹${tx.amount}", Modifier.weight(1f), color = Color(0xFF1A1D2E),
                        fontSize = 18.sp, fontWeight = FontWeight.W800
                    )
                    WalletHistoryTypeContent(type, statusColor, lang)()
                }
            }
            if (tx.remark.isNotEmpty()) WalletHistoryRemarkContent(tx)()
            Surface(shape = RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp), color = Color(0xFFF5F6FA)) {
                WalletHistoryDateContent(tx)()
            }
        }
    }
}
