package com.example.matkafun.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.matkafun.ui.theme.primaryRed
import com.example.matkafun.viewmodel.ChartUiState
import com.example.matkafun.viewmodel.ChartViewModel

@Composable
fun ChartTableScreen(viewModel: ChartViewModel, phoneNumber: String, gameName: String, isDisawar: Boolean, onBack: () -> Unit) {
    val state by viewModel.chartState.collectAsState()
    LaunchedEffect(gameName) { viewModel.loadChart(gameName) }
    Scaffold(
        containerColor = Color(0xFFF5F6FA),
        topBar = { BackTitleBar(gameName, onBack) }
    ) { padding ->
        Box(modifier = Modifier.padding(padding).fillMaxSize(), contentAlignment = Alignment.Center) {
            when (val s = state) {
                is ChartUiState.Loading -> CircularProgressIndicator(color = primaryRed)
                is ChartUiState.Error -> Text(s.message, modifier = Modifier.padding(24.dp), color = Color.Red)
                is ChartUiState.Success ->
                    if (s.rows.isEmpty()) Text("No results declared yet", color = Color.Gray)
                    else Column(
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .padding(16.dp)
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(12.dp))
                            .background(Color.White)
                    ) {
                        ChartRow("Date", "Result", primaryRed, Color.White, FontWeight.Bold)
                        LazyColumn {
                            itemsIndexed(s.rows) { index, row ->
                                val background = if (index % 2 == 0) Color.White else Color(0xFFF5F6FA)
                                ChartRow(row.date, row.result, background, Color(0xFF1A1D2E), FontWeight.Normal)
                            }
                        }
                    }
            }
        }
    }
}

@Composable
private fun ChartRow(date: String, result: String, background: Color, color: Color, weight: FontWeight) {
    Row(modifier = Modifier.fillMaxWidth().background(background).padding(horizontal = 16.dp, vertical = 12.dp)) {
        Text(date, modifier = Modifier.weight(1f), color = color, fontSize = 15.sp, fontWeight = weight)
        Text(result, modifier = Modifier.weight(1f), color = if (weight == FontWeight.Bold) color else primaryRed, fontSize = 15.sp, fontWeight = FontWeight.Bold)
    }
}
