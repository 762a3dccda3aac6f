/*
 * Draws the top bar of the winning-history screen: a back button that calls onBack, a title whose
 * subtitle switches to Gali Disawar when isDisawar is true, and a green Wins badge at the right
 * end. Only the back button reacts to input; the rest is static.
 */
package com.example.matkafun.ui.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.matkafun.R

@Composable
fun WinningHistoryHeader(onBack: () -> Unit, isDisawar: Boolean) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp).fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onBack) {
            Icon(painterResource(R.drawable.ic_back), "Back", Modifier.size(24.dp), Color(0xFF1B3A80))
        }

        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the title column all the width left after the button, spacer and badge,
        // which pushes the badge against the right edge.
        Column(Modifier.weight(1f)) {
            Text("Winning History", color = Color(0xFF1A1D2E), fontSize = 17.sp, fontWeight = FontWeight.W800)
            Text(if (isDisawar) "Gali Disawar" else "Your winning records", color = Color.Gray, fontSize = 11.sp)
        }
        // The badge border uses WinGreen at 20% opacity over a pale green fill, so it reads as a
        // soft outline in the text's own color.
        Surface(shape = RoundedCornerShape(10.dp), color = Color(0xFFF0FFF4), border = BorderStroke(1.dp, WinGreen.copy(alpha = 0.2f))) {
            Text("🏆 Wins", color = WinGreen, fontSize = 11.sp, fontWeight = FontWeight.W700,
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp))
        }
    }
}
