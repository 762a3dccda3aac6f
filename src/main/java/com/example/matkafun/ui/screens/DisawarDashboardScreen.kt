package com.example.matkafun.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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
import com.example.matkafun.data.models.GameModel
import com.example.matkafun.ui.theme.primaryRed
import com.example.matkafun.viewmodel.DisawarViewModel

@Composable
fun DisawarDashboardScreen(
    phoneNumber: String,
    viewModel: DisawarViewModel,
    onBack: () -> Unit,
    onGameClick: (String) -> Unit,
    onNavigate: (String) -> Unit
) {
    val state by viewModel.disawarState.collectAsState()
    LaunchedEffect(Unit) { viewModel.fetchDisawarGames() }
    Scaffold(
        containerColor = Color(0xFFF5F6FA),
        topBar = { BackTitleBar("Gali Disawar", onBack) }
    ) { padding ->
        Column(modifier = Modifier.padding(padding).fillMaxSize()) {
            val red = listOf(primaryRed, Color(0xFFF04A4F))
            val purple = listOf(Color(0xFF5836A5), Color(0xFF5836A5))
            Row(
                modifier = Modifier.padding(start = 14.dp, end = 14.dp, top = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(14.dp)
            ) {
                DashboardButton("CHARTS", red, Modifier.weight(1f)) { onNavigate("disawar_charts") }
                DashboardButton("GAME RATES", purple, Modifier.weight(1f)) { onNavigate("disawar_rates") }
            }
            DashboardButton("BID HISTORY", red, Modifier.padding(horizontal = 14.dp, vertical = 12.dp).fillMaxWidth()) {
                onNavigate("disawar_bid_history")
            }
            MarketStateBox(state, Modifier.weight(1f)) { games ->
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(14.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    items(games) { game -> DisawarMarketCard(game) { onGameClick(game.name) } }
                }
            }
        }
    }
}

@Composable
private fun DisawarMarketCard(game: GameModel, onClick: () -> Unit) {
    val running = game.isActive()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(8.dp, RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(16.dp))
            .background(Color.White)
            .clickable { onClick() }
            .padding(14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(game.name, color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            Spacer(modifier = Modifier.height(4.dp))
            Text(game.numbers, color = Color(0xFFF34B56), fontSize = 14.sp, fontWeight = FontWeight.Bold, letterSpacing = 2.sp)
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                if (running) "MARKET IS RUNNING" else "MARKET CLOSED FOR TODAY",
                color = if (running) Color(0xFF4CAF50) else primaryRed,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(6.dp))
            Row {
                TimeInfoColumn("Open", game.openTime)
                Spacer(modifier = Modifier.width(10.dp))
                TimeInfoColumn("Close", game.closeTime)
            }
        }
        Box(
            modifier = Modifier.size(36.dp).background(if (running) Color(0xFFF34B56) else Color(0xFFBDBDBD), CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Icon(Icons.Default.PlayArrow, contentDescription = null, modifier = Modifier.size(18.dp), tint = Color.White)
        }
    }
}
