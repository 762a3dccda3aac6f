package com.example.matkafun.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.matkafun.ui.components.BidAppBar
import com.example.matkafun.ui.theme.primaryRed
import com.example.matkafun.viewmodel.WalletViewModel

private val gameTypes = listOf(
    "Single Digit", "Jodi", "Single Pana", "Double Pana", "Triple Pana", "Half Sangam A",
    "Half Sangam B", "Full Sangam", "SP DP TP", "Odd Even", "Red Bracket"
)

@Composable
fun BiddingMenuScreen(
    gameName: String,
    sessionStatus: String,
    phoneNumber: String,
    viewModel: WalletViewModel,
    onBack: () -> Unit,
    onNavigateToGame: (String) -> Unit
) {
    val balance by viewModel.balance.collectAsState()
    LaunchedEffect(phoneNumber) { viewModel.fetchWalletBalance(phoneNumber) }
    Scaffold(
        containerColor = Color(0xFFF5F6FA),
        topBar = { BidAppBar(gameName, sessionStatus, balance, onBack) }
    ) { padding ->
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.padding(padding).fillMaxSize(),
            contentPadding = PaddingValues(14.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            items(gameTypes) { label ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(84.dp)
                        .shadow(4.dp, RoundedCornerShape(14.dp))
                        .clip(RoundedCornerShape(14.dp))
                        .background(Color.White)
                        .clickable { onNavigateToGame(label) }
                        .padding(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    Box(modifier = Modifier.size(34.dp).background(primaryRed, CircleShape), contentAlignment = Alignment.Center) {
                        Icon(Icons.Default.PlayArrow, contentDescription = null, modifier = Modifier.size(20.dp), tint = Color.White)
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(label, color = Color(0xFF1A1D2E), fontSize = 14.sp, fontWeight = FontWeight.Bold)
                }
            }
        }
    }
}
