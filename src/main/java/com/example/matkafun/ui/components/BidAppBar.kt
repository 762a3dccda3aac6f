/*
 * Lays out one red row: a back icon button, a column with the market name over a smaller game-type
 * title, and a white pill with the balance at the far right. The balance string is shown as given
 * after a rupee sign, with no formatting.
 */
package com.example.matkafun.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.matkafun.ui.theme.primaryRed

// Top bar of every bid screen: back, market and game type, and the wallet balance.
@Composable
fun BidAppBar(gameName: String, title: String, walletBalance: String, onBack: () -> Unit) {
    // background comes before statusBarsPadding, so the red fills the status-bar area while the
    // content sits below it; there is no start padding because the icon button brings its own
    // touch area.
    Row(
        modifier = Modifier.fillMaxWidth().background(primaryRed).statusBarsPadding().padding(end = 16.dp, top = 4.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = Color.White)
        }
        // weight(1f) takes all the width the button and pill leave, which pushes the pill to the
        // right edge.
        Column(Modifier.weight(1f)) {
            Text(gameName, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            Text(title, color = Color.White.copy(alpha = 0.85f), fontSize = 12.sp)
        }
        Text(
            "₹$walletBalance",
            modifier = Modifier.background(Color.White, RoundedCornerShape(16.dp)).padding(horizontal = 12.dp, vertical = 6.dp),
            color = primaryRed, fontWeight = FontWeight.Bold
        )
    }
}
