/*
 * Draws one icon tinted with statusColor that fills its parent after 9dp of padding on each side,
 * with no content description.
 */
package com.example.matkafun.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

internal class WalletHistoryCardIconContent(
    private val icon: ImageVector,
    private val statusColor: Color,
) {
  @Composable
  operator fun invoke() {
    // Inside the 36dp tile used by the header row, the 9dp padding leaves an 18dp square for the
    // icon.
    Icon(imageVector = icon, contentDescription = null, modifier = Modifier.padding(9.dp).fillMaxSize(),
        tint = statusColor)
  }
}
