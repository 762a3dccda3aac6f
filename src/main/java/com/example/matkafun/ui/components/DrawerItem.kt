/*
 * Draws one tappable drawer row made of a red-tinted icon and a title. The ImageVector overload
 * turns its vector into a painter and delegates to the Painter version, so the row's look is
 * defined once.
 */
package com.example.matkafun.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.matkafun.ui.theme.primaryRed

@Composable
fun DrawerItem(icon: Painter, title: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 20.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description, since the title next to it already labels the row.
        Icon(icon, contentDescription = null, modifier = Modifier.size(22.dp), tint = primaryRed)
        Spacer(Modifier.width(16.dp))
        Text(title, color = Color(0xFF1A1D2E), fontSize = 15.sp, fontWeight = FontWeight.W600)
    }
}

@Composable
fun DrawerItem(icon: ImageVector, title: String, onClick: () -> Unit) =
    DrawerItem(rememberVectorPainter(icon), title, onClick)
