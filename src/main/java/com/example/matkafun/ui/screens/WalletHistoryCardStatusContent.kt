/*
 * Chooses and draws the text for the status badge: "SUCCESS" for deposits, otherwise the entry's
 * own status in capitals, in white bold 10sp type.
 */
package com.example.matkafun.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.matkafun.viewmodel.WalletHistoryModel

internal class WalletHistoryCardStatusContent(
    private val historyType: String,
    private val tx: WalletHistoryModel,
) {
  @Composable
  operator fun invoke() {
    // Deposits are always shown as successful; other entries show their own status
    val statusText = if (historyType == "deposit") {
        "SUCCESS"
    } else {
        // Kotlin's uppercase() does not depend on locale, so a status of "pending" always shows as
        // "PENDING".
        tx.status.uppercase()
    }
    Text(text = statusText, modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp), color =
        Color.White, fontSize = 10.sp, fontWeight = FontWeight.W800)
  }
}
