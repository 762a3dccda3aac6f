package com.example.matkafun.ui.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun HistoryTopBar(onBack: () -> Unit, isWinning: Boolean, onNavigateWins: () -> Unit, isDisawar: Boolean) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
        }
        Text(
            text = (if (isDisawar) "Disawar " else "") + (if (isWinning) "Winning History" else "Bid History"),
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.weight(1f)
        )
        if (!isWinning) {
            TextButton(onClick = onNavigateWins) {
                Icon(Icons.Default.EmojiEvents, null, Modifier.size(16.dp), tint = WinGreen)
                Spacer(Modifier.width(4.dp))
                Text("Wins", color = WinGreen, fontWeight = FontWeight.W700)
            }
        }
    }
}
