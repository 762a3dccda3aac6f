/*
 * Draws the home screen body inside the padding it is given: an optional alert banner, two
 * navigation buttons, an optional support row, and a list of games that fills the rest of the
 * height. The wallet map supplies the banner text, a support phone number and a share link, and
 * each one is shown only when its value is present and non-empty. The home state decides whether
 * the lower area shows a spinner, the game list or an error text. Game taps are checked against
 * the game's open and timing flags before they are passed on to the caller's callback.
 */
package com.example.matkafun.ui.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.matkafun.R
import com.example.matkafun.data.models.GameModel
import com.example.matkafun.ui.theme.primaryRed
import com.example.matkafun.viewmodel.HomeState

/**
 * Implements the composable function type that takes PaddingValues, so an instance can be passed
 * wherever such a content lambda is expected; all behaviour lives in invoke, and all outside
 * effects go through the injected callbacks or through starting activities on the given context.
 */
class HomeScreenPaddingContent(
    private val walletData: Map<String, Any>?,
    private val onNavigate: (String) -> Unit,
    private val context: Context,
    private val onChartClick: (GameModel) -> Unit,
    private val onGameClick: (GameModel, Int) -> Unit,
    private val homeState: State<HomeState>,
    private val showClosedDialog: (GameModel) -> Unit
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null map, a missing key and an empty string all give null here, and null hides the
            // banner; any other value is shown as its toString text.
            val alertMessage = walletData?.get("alert_message")?.toString()?.takeIf { it.isNotEmpty() }
            if (alertMessage != null) {
                Box(
                    modifier = Modifier
                        .padding(horizontal = 14.dp, vertical = 8.dp)
                        .fillMaxWidth()
                        .border(1.5.dp, Color(0xFF2B324D), RoundedCornerShape(16.dp))
                        .clip(RoundedCornerShape(16.dp))
                        .background(Color.White),
                    contentAlignment = Alignment.TopStart
                ) {
                    // IntrinsicSize.Min makes the row as tall as its tallest child, the text, so
                    // the stripe's fillMaxHeight matches the message height instead of the
                    // available maximum height.
                    Row(modifier = Modifier.height(IntrinsicSize.Min)) {
                        Box(
                            modifier = Modifier
                                .width(8.dp)
                                .fillMaxHeight()
                                .background(Color(0xFFED4E50))
                        )
                        // weight(1f) gives the text all the width left after the 8dp stripe, so
                        // long messages wrap inside the card.
                        Text(
                            text = alertMessage,
                            modifier = Modifier
                                .padding(16.dp)
                                .weight(1f),
                            color = Color(0xFF1E2335),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.W500,
                            lineHeight = 22.sp
                        )
                    }
                }
            }
            // Both buttons take weight(1f), so they split the row width equally; each one only
            // reports a route string through onNavigate.
            Row(
                modifier = Modifier
                    .padding(horizontal = 14.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                verticalAlignment = Alignment.Top
            ) {
                DashboardButton(
                    text = "ADD FUND",
                    colors = listOf(primaryRed, Color(0xFFF04A4F)),
                    modifier = Modifier.weight(1f),
                    onClick = { onNavigate("add_fund") }
                )
                DashboardButton(
                    text = "GALI DISAWAR",
                    colors = listOf(Color(0xFF5836A5), Color(0xFF5836A5)),
                    modifier = Modifier.weight(1f),
                    onClick = { onNavigate("disawar_dashboard") }
                )
            }
            // The support row exists only when admin_wp has a value, so the share link below is
            // never shown without it, even if share_message is set.
            val adminWp = walletData?.get("admin_wp")?.toString()?.takeIf { it.isNotEmpty() }
            if (adminWp != null) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color(0xFFF5F5F5))
                        .padding(horizontal = 20.dp, vertical = 10.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(
                        modifier = Modifier.clickable {
                            // The number becomes the path of a chat link, so the plus sign is
                            // dropped; for example "+12345" becomes "12345".
                            val cleanPhone = adminWp.replace("+", "")
                            val whatsappText = "Hello, I need support"
                            val url = "https://wa.me/$cleanPhone?text=$whatsappText"
                            // Any exception from parsing or starting the view intent, such as no
                            // installed app being able to handle the link, is caught and dropped,
                            // so the tap then has no visible effect.
                            try {
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                context.startActivity(intent)
                            } catch (_: Exception) {}
                        },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.whatsapp),
                            contentDescription = "WhatsApp",
                            modifier = Modifier.size(26.dp)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = adminWp,
                            color = Color(0xFFDF5154),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.ExtraBold,
                            letterSpacing = 0.5.sp
                        )
                    }
                    // Read with the same null and empty rules as the alert, and shown beside the
                    // phone number because the outer row uses SpaceBetween.
                    val shareLink = walletData?.get("share_message")?.toString()?.takeIf { it.isNotEmpty() }
                    if (shareLink != null) {
                        Row(
                            modifier = Modifier.clickable {
                                val fixedUrl = shareLink
                                    .replace(Regex("^http://"), "https://") // changes http to https
                                    .replace(Regex("(?<!:)//"), "/")        // fixes double slashes //
                                try {
                                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(fixedUrl))
                                    context.startActivity(intent)
                                } catch (_: Exception) {}
                            },
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.telegram),
                                contentDescription = "Telegram",
                                modifier = Modifier.size(26.dp)
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            Text(
                                text = "Telegram",
                                color = Color(0xFFDF5154),
                                fontSize = 15.sp,
                                fontWeight = FontWeight.ExtraBold,
                                letterSpacing = 0.5.sp
                            )
                        }
                    }
                }
            }
            // weight(1f) gives this box whatever height the optional rows above leave, so the list
            // scrolls within it rather than pushing the layout.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // Reading homeState.value during composition means a state change recomposes this
                // box and switches between the three branches.
                when (val state = homeState.value) {
                    is HomeState.Loading -> {
                        // Centred in the weighted box while loading, so the rows above stay
                        // visible.
                        CircularProgressIndicator(
                            modifier = Modifier.align(Alignment.Center),
                            color = primaryRed
                        )
                    }

                    is HomeState.Success -> {
                        // The list itself applies 14dp padding around its content and 10dp between
                        // cards.
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.spacedBy(10.dp),
                            contentPadding = PaddingValues(14.dp)
                        ) {
                            // One GameCard per game in order; GameCard reports a tap with an Int
                            // type, and that type decides which check below applies before the
                            // caller is told.
                            items(state.games) { game ->
                                val context = LocalContext.current
                                GameCard(
                                    game = game,
                                    onGraphClick = { onChartClick(game) },
                                    onGameClick = { type ->
                                        var isOpeningTime = true
                                        if (!game.isOpeningTimeValidated) {
                                            // The timing checks run only when
                                            // isOpeningTimeValidated is false; otherwise
                                            // isOpeningTime stays true and a type 1 tap is always
                                            // allowed.
                                            if (!game.isSwiftBetting) {
                                                // Without swift betting, an open game in bet session
                                                // 1 whose server time is before its open time is
                                                // outside opening time; for example serverTime 900
                                                // and openTime 1000 blocks a type 1 tap.
                                                if (game.isOpen && game.serverTime < game.openTime && game.betSession == 1) isOpeningTime = false
                                            } else {
                                                // With swift betting the test is reversed: in
                                                // session 1, server time at or after the open time,
                                                // such as 1000 against 1000, blocks a type 1 tap.
                                                if (game.serverTime >= game.openTime && game.betSession == 1) isOpeningTime = false
                                            }
                                        }
                                        val allow = if (type == 1) isOpeningTime else !(game.isMarketClosed || !game.isOpen)
                                        if (!allow) {
                                            // Reached only when the tap is blocked. A type 1 tap
                                            // outside opening time shows the closed dialog if the
                                            // market is closed or not open, otherwise a toast. Any
                                            // other type is blocked only when the market is closed
                                            // or not open, so it gets the closed dialog.
                                            if (game.isMarketClosed || !game.isOpen) showClosedDialog(game)
                                            else Toast.makeText(context, "Bets on opening are closed", Toast.LENGTH_SHORT).show()
                                        } else {
                                            // Only allowed taps reach the caller, with the same
                                            // type the card reported.
                                            onGameClick(game, type)
                                        }
                                    },
                                    modifier = Modifier.animateItem()
                                )
                            }
                        }
                    }

                    is HomeState.Error -> {
                        // The error message from the state is shown as it is, centred in red.
                        Text(
                            text = state.message,
                            modifier = Modifier.align(Alignment.Center),
                            color = Color.Red
                        )
                    }
                }
            }
        }
    }
}
