/*
 * Draws the remark line of a wallet history entry: a grey notes icon, an 8 dp gap and the remark
 * text. Like the other history row classes, the class is itself a composable function value that
 * is built with the model and passed as a content slot, and `invoke` emits the row.
 */
package com.example.matkafun.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notes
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

class WalletHistoryRemarkContent(
    private val tx: WalletHistoryModel
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(Icons.Default.Notes, null, Modifier.size(14.dp), tint = Color.Gray)
            Spacer(Modifier.width(8.dp))
            // The weight gives the text the width left after the icon and spacer, so a long remark
            // wraps in that space instead of pushing past the row's edge.
            Text(tx.remark, Modifier.weight(1f), color = Color.Gray, fontSize = 12.sp, fontWeight = FontWeight.W500)
        }
    }
}
