/*
 * Draws a small white credit/debit marker: a downward arrow and the translated "credit" label when
 * isCredit is true, otherwise an upward arrow and the "debit" label. The class holds only its two
 * constructor values, and each invoke builds the row from them directly.
 */
package com.example.matkafun.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.matkafun.data.api.TranslationService

internal class WalletHistoryCardCreditContent(
    private val isCredit: Boolean,
    private val lang: String,
) {
  @Composable
  operator fun invoke() {
    Row(modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp), horizontalArrangement =
        Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
      // The arrow here and the label key below both come from the same isCredit flag, so the icon
      // and the word always match.
      Icon(imageVector = (if (isCredit)
        Icons.Default.ArrowDownward
    else
        Icons.Default.ArrowUpward), contentDescription = null, tint = Color.White,
          modifier = Modifier.size(11.dp))
      // The fixed 4dp gap keeps the 11dp arrow and the 10sp label visually grouped.
      Spacer(modifier = Modifier.width(4.dp))
      val labelKey = if (isCredit) {
          "credit"
      } else {
          "debit"
      }
      // The label shows whatever TranslationService.translate returns for the key and lang.
      Text(text = TranslationService.translate(labelKey, lang), color = Color.White, fontSize = 10.sp, fontWeight = FontWeight.W800)
    }
  }
}
