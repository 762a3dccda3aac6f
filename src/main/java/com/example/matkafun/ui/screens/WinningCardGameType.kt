/*
 * Draws one row of a winning card that shows the bid's game type: a small gray play icon followed
 * by the model's gameType text, left-aligned across the full width.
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
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.matkafun.viewmodel.BidHistoryModel

// ─────────────────────────────────────────────────────────────────────────────
// Game Type
// ─────────────────────────────────────────────────────────────────────────────

@Composable
fun WinningCardGameType(model: BidHistoryModel) {
    // Padding comes before fillMaxWidth, so the row still spans its parent while its content is
    // inset 14dp horizontally and 9dp vertically.
    Row(
        modifier = Modifier.padding(horizontal = 14.dp, vertical = 9.dp).fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The icon has no content description, so accessibility services skip it and read only the
        // text beside it.
        Icon(Icons.Filled.PlayArrow, null, Modifier.size(13.dp), Color.Gray)
        Spacer(Modifier.width(5.dp))
        // An empty gameType leaves just the icon visible.
        Text(model.gameType, color = Color.Gray, fontSize = 11.sp, fontWeight = FontWeight.W500)
    }
}
