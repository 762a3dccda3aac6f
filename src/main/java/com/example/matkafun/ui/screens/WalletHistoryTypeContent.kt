/*
 * Draws the type label of a wallet history entry: a direction arrow and a translated heading, both
 * tinted with the caller's accent colour. The class is a composable function value, so callers
 * build it with the raw type string, colour and language code, and `invoke` emits the row. The
 * type string selects both the icon and the translation key, and the language code is passed
 * through to `TranslationService`.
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

class WalletHistoryTypeContent(
    private val historyType: String,
    private val accentColor: Color,
    private val currentLang: String
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The match is exact and case-sensitive: only "deposit" gets the down arrow, while any
            // other value, including "Deposit" or an empty string, is shown as a withdrawal.
            val vector = if (historyType == "deposit") Icons.Default.ArrowDownward else Icons.Default.ArrowUpward
            Icon(vector, null, Modifier.size(15.dp), tint = accentColor)
            Spacer(Modifier.width(5.dp))
            val key = if (historyType == "deposit") "deposit_history" else "withdraw_history"
            Text(
                TranslationService.translate(key, currentLang),
                color = accentColor, fontSize = 12.sp, fontWeight = FontWeight.W700
            )
        }
    }
}
