package com.example.matkafun.ui.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.matkafun.ui.theme.primaryRed
import com.example.matkafun.viewmodel.GameRatesUiState
import com.example.matkafun.viewmodel.GameRatesViewModel
import com.example.matkafun.viewmodel.RateItem

/**
 * Composable responsible for the game rates screen UI.
 * The ViewModel is passed in so the screen can observe current state and request rate data.
 */
@Composable
fun GameRatesScreen(
    viewModel: GameRatesViewModel,
    isDisawar: Boolean,
    walletBalance: String,
    onBack: () -> Unit
) {
    // Observe ViewModel UI state so the screen reacts to loading, success, or error updates.
    val uiState by viewModel.uiState.collectAsState()

    // Reload the rates whenever market type changes so the list always reflects the selected market.
    LaunchedEffect(isDisawar) {
        // LaunchedEffect runs once on first composition and again only when isDisawar changes,
        // cancelling the previous run, so ordinary recompositions don't refetch the rates.
        viewModel.loadRates(isDisawar)
    }

    // Change the app bar background based on the selected market.
    val appBarColor = if (isDisawar) primaryRed else Color(0xFFF04A4F)

    // Neutral background color for the screen.
    val backgroundColor = Color(0xFFF5F7FA)

    // Scaffold reports the top bar's space through paddingValues, and the Box applies it so the
    // list doesn't start underneath the app bar.
    Scaffold(
        containerColor = backgroundColor,
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        // The "Back" description is what screen readers announce for this
                        // icon-only button.
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "Back"
                        )
                    }
                },
                actions = {
                    Text(
                        text = walletBalance,
                        color = if (isDisawar) Color.White else Color.Black,
                        modifier = Modifier.padding(end = 16.dp)
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = appBarColor)
            )
        }
    ) { paddingValues ->
        // Main content container with padding from the Scaffold insets.
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(backgroundColor),
            contentAlignment = Alignment.TopStart
        ) {
            // State-specific UI switches depending on whether rates are loading, available, or failed.
            when (val state = uiState) {
                is GameRatesUiState.Loading -> {
                    // Show a centered spinner while rates are loading.
                    CircularProgressIndicator(
                        color = appBarColor,
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
                is GameRatesUiState.Success -> {
                    // An empty list is a successful result, so it gets its own message instead of
                    // the spinner or the error text.
                    if (state.rates.isEmpty()) {
                        // When there are no rates, show a clear fallback message.
                        Text(
                            text = "No rates available",
                            modifier = Modifier.align(Alignment.Center),
                            color = Color.Black.copy(alpha = 0.87f)
                        )
                    } else {
                        // Display the list of rates as cards with a subtle shadow and rounded shape.
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            contentPadding = PaddingValues(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 24.dp)
                        ) {
                            // Items are addressed by position, and index runs from 0 until size,
                            // so each lookup stays within the list held by this Success state.
                            items(state.rates.size) { index ->
                                RateCard(state.rates[index])
                            }
                        }
                    }
                }
                is GameRatesUiState.Error -> {
                    // Display the error message from the ViewModel.
                    Text(
                        text = state.message,
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.Gray
                    )
                }
            }
        }
    }
}

/**
 * Renders one RateItem as a card with a coloured initial badge on the left, the full name in the
 * middle, and the max and min rates on the right.
 */
@Composable
fun RateCard(item: RateItem) {
    // Each rate is displayed as a rounded white card.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(elevation = 4.dp, shape = RoundedCornerShape(6.dp)),
        shape = RoundedCornerShape(6.dp),
        color = Color.White,
        border = BorderStroke(1.dp, Color.Gray.copy(alpha = 0.2f))
    ) {
        // The Row aligns to Top, but the middle and right children override this with
        // CenterVertically. Only the 56dp badge stays pinned to the top, so it no longer spans the
        // full card height if the name wraps.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Colored badge on the left side of the card.
            Surface(
                modifier = Modifier
                    .width(65.dp)
                    .height(56.dp),
                shape = RoundedCornerShape(topStart = 6.dp, bottomStart = 6.dp, bottomEnd = 0.dp, topEnd = 0.dp),
                color = item.color
            ) {
                // Filling the fixed 65x56dp badge lets the initial sit at the exact centre of the
                // badge.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // take(1) never throws: a name like "Single" shows "S", and an empty name
                    // leaves the badge blank.
                    Text(
                        text = item.name.take(1),
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        fontSize = 20.sp
                    )
                }
            }

            // Center section contains the human readable rate name.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp)
                    .align(Alignment.CenterVertically),
                contentAlignment = Alignment.TopStart
            ) {
                // The weighted parent Box is measured after the badge and the right column, so a
                // long name wraps within whatever width those two leave.
                Text(
                    text = item.name,
                    color = Color.Black.copy(alpha = 0.87f),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.W500
                )
            }

            // Right section emphasizes the max payout above the minimum threshold detail.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End
            ) {
                // maxRate is shown exactly as supplied, so any formatting has to be done before
                // the value reaches the card.
                Text(
                    text = item.maxRate,
                    color = Color.Black.copy(alpha = 0.87f),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.W700
                )
                // For a minRate of "10", this line shows "Min: 10".
                Text(
                    text = "Min: ${item.minRate}",
                    color = Color.Gray,
                    fontSize = 11.sp
                )
            }
        }
    }
}
