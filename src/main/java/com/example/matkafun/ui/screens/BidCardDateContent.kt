/*
 * Draws the timestamp line of a bid card: a small gray clock icon, then the date and time of the
 * BidHistoryModel given to the constructor, shown as one gray caption.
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
import com.example.matkafun.viewmodel.BidHistoryModel

class BidCardDateContent(
    private val bid: BidHistoryModel
) {
    @Composable
    fun Content() {
        Row(
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 9.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null content description marks the clock as decorative, so accessibility services
            // read only the text.
            Icon(Icons.Default.AccessTime, contentDescription = null,
                tint = Color.Gray, modifier = Modifier.size(13.dp))
            Spacer(Modifier.width(5.dp))
            // The date and time are shown exactly as stored, joined by a middle dot with two
            // spaces on each side.
            Text(
                text = "${bid.date}  ·  ${bid.time}",
                fontSize = 11.sp, color = Color.Gray, fontWeight = FontWeight.Medium
            )
        }
    }
}
