/*
 * Draws the date line of a wallet history entry: a small grey clock icon, a 5 dp gap, then the
 * entry's date in small grey text. The class is itself a composable function value, so callers
 * build it with a history model and pass the instance wherever a composable content slot is
 * expected; calling it emits the row.
 */
package com.example.matkafun.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.matkafun.viewmodel.WalletHistoryModel

/**
 * Holds only the model, and `invoke` reads `tx.date` on each recomposition, so the string is shown
 * exactly as stored, with no formatting here.
 */
class WalletHistoryDateContent(
    private val tx: WalletHistoryModel
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 9.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null content description marks the icon as decorative, so accessibility services
            // read only the date text.
            Icon(Icons.Default.AccessTime, null, Modifier.size(13.dp), tint = Color.Gray)
            Spacer(Modifier.width(5.dp))
            Text(tx.date, color = Color.Gray, fontSize = 11.sp, fontWeight = FontWeight.W500)
        }
    }
}
