/*
 * Draws the header line of a bid card: a rounded status badge with an icon on the left, the game
 * name in the middle and a filled status pill on the right. The caller supplies the status color,
 * and the badge tint, the icon and the pill all use it.
 */
package com.example.matkafun.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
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
import com.example.matkafun.viewmodel.BidHistoryModel

class BidCardRowContent(
    private val statusColor: Color,
    private val bid: BidHistoryModel,
    private val statusIcon: ImageVector
) {
    @Composable
    fun Content() {
        Row(
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 11.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The badge background is the status color at 15% opacity, a pale tile behind the
            // full-color icon.
            Surface(
                shape = RoundedCornerShape(10.dp),
                color = statusColor.copy(alpha = 0.15f),
                modifier = Modifier.size(36.dp)
            ) {
                // 9 dp of padding inside the 36 dp tile leaves an 18 dp icon.
                Icon(
                    imageVector = statusIcon, contentDescription = null,
                    tint = statusColor, modifier = Modifier.padding(9.dp).fillMaxSize()
                )
            }
            Spacer(Modifier.width(10.dp))
            // Weight 1 lets the name take all the width left over by the badge, spacer and pill,
            // which pushes the pill to the right edge; a long name shrinks, not the pill.
            Text(
                text = bid.gameName,
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.ExtraBold,
                fontSize = 15.sp,
                color = Color(0xFF1A1D2E)
            )
            Surface(
                shape = RoundedCornerShape(20.dp),
                color = statusColor
            ) {
                // Kotlin's uppercase uses the invariant locale, so the status shows in capitals
                // the same way in any device language.
                Text(
                    text = bid.status.uppercase(),
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
                    fontWeight = FontWeight.ExtraBold,
                    fontSize = 11.sp, color = Color.White
                )
            }
        }
    }
}
