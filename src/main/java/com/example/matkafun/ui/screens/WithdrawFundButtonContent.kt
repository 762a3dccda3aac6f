/*
 * Fills a button's row with a white spinner while loading, otherwise with an icon, a gap and the
 * "Send Request" label. isLoading is fixed at construction, so changing what is shown needs a new
 * instance.
 */
package com.example.matkafun.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoveToInbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class WithdrawFundButtonContent(private val isLoading: Boolean) {

    @Composable
    fun RowScope.Content() {
        // When loading, the spinner replaces both icon and label.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = Color.White
            )
        } else {
            Icon(Icons.Default.MoveToInbox, null, Modifier.size(20.dp))
            // The 8dp gap sits between the 20dp icon and the label.
            Spacer(Modifier.width(8.dp))
            Text("Send Request", fontWeight = FontWeight.W800, fontSize = 16.sp)
        }
    }
}
