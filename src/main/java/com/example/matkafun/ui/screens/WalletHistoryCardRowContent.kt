/*
 * Builds the header row of a wallet history card. It places WalletHistoryCardIconContent in a
 * translucent rounded tile, shows a title chosen from historyType, and wraps
 * WalletHistoryCardStatusContent in a pill filled with statusColor.
 */
package com.example.matkafun.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.matkafun.viewmodel.WalletHistoryModel

/**
 * One header row of a history card: icon tile, title, and status badge, all keyed to statusColor.
 */
internal class WalletHistoryCardRowContent(
    private val statusColor: Color,
    private val historyType: String,
    private val icon: ImageVector,
    private val tx: WalletHistoryModel,
) {
  @Composable
  operator fun invoke() {
    Row(modifier = Modifier.padding(horizontal = 14.dp, vertical = 11.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically)
        {
      // The tile background is statusColor at 15% alpha, and the icon inside uses the full color, so
      // both share one hue.
      Surface(modifier = Modifier.size(36.dp), shape = RoundedCornerShape(10.dp), color = statusColor.copy(alpha = 0.15f))
          {
        // The helper class is constructed and invoked in one step, so the icon is composed right
        // here inside the tile.
        WalletHistoryCardIconContent(icon, statusColor)()
      }
      Spacer(modifier = Modifier.width(10.dp))
      // Only the exact string "deposit" gives "Deposit"; any other value, such as "withdraw", a
      // different case or an empty string, shows "Withdraw Request".
      val title = if (historyType == "deposit") {
          "Deposit"
      } else {
          "Withdraw Request"
      }
      // weight(1f) lets the title take all leftover width, which pushes the status pill to the
      // right end of the row.
      Text(text = title, modifier = Modifier.weight(1f), color = Color(0xFF1A1D2E), fontWeight = FontWeight.W800,
          fontSize = 14.sp)
      // The badge text is always white, so statusColor serves as its background here rather than
      // as a tint.
      Surface(shape = RoundedCornerShape(20.dp), color = statusColor) {
        WalletHistoryCardStatusContent(historyType, tx)()
      }
    }
  }
}
