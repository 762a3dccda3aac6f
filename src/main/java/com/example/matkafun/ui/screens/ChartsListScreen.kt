package com.example.matkafun.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.matkafun.data.models.GameModel
import com.example.matkafun.ui.theme.primaryRed
import com.example.matkafun.viewmodel.DisawarViewModel
import com.example.matkafun.viewmodel.HomeState
import com.example.matkafun.viewmodel.HomeViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Composable
fun ChartsListScreen(
    phoneNumber: String,
    isDisawar: Boolean,
    homeViewModel: HomeViewModel? = null,
    disawarViewModel: DisawarViewModel? = null,
    onBack: () -> Unit,
    onNavigateToChart: (String) -> Unit
) {
    val flow: StateFlow<HomeState> = remember(homeViewModel, disawarViewModel) {
        homeViewModel?.homeState ?: disawarViewModel?.disawarState ?: MutableStateFlow(HomeState.Error("No markets"))
    }
    val state by flow.collectAsState()
    LaunchedEffect(Unit) {
        if (homeViewModel != null) homeViewModel.fetchGames(phoneNumber) else disawarViewModel?.fetchDisawarGames()
    }
    Scaffold(
        containerColor = Color(0xFFF5F6FA),
        topBar = { BackTitleBar(if (isDisawar) "Disawar Charts" else "Charts", onBack) }
    ) { padding ->
        MarketStateBox(state, Modifier.padding(padding)) { games ->
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                items(games) { game ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(12.dp))
                            .background(Color.White)
                            .clickable { onNavigateToChart(game.name) }
                            .padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(game.name, modifier = Modifier.weight(1f), color = Color(0xFF1A1D2E), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = Color.Gray)
                    }
                }
            }
        }
    }
}

// Spinner, error or empty text for a market list; content gets the markets when there are some.
@Composable
fun MarketStateBox(state: HomeState, modifier: Modifier = Modifier, content: @Composable (List<GameModel>) -> Unit) {
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        when (state) {
            is HomeState.Loading -> CircularProgressIndicator(color = primaryRed)
            is HomeState.Error -> Text(state.message, modifier = Modifier.padding(24.dp), color = Color.Red)
            is HomeState.Success ->
                if (state.games.isEmpty()) Text("No markets right now", color = Color.Gray) else content(state.games)
        }
    }
}
