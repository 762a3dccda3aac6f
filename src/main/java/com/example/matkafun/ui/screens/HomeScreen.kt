/*
 * Renders the home screen of a market-game app. GameCard turns a game's session status into
 * running or closed styling and reports taps as a session type: 1 in the close session, 2
 * otherwise. HomeScreen collects home and wallet state, fetches games and the wallet balance on
 * entry, and hosts the exit and closed-game dialogs around a drawer and scaffold. It maps the
 * card's session type to the "Close Session" or "Open Session" string before calling its own
 * onGameClick. DashboardButton and TimeInfoColumn are small building blocks for gradient pill
 * buttons and labelled bid times.
 */
package com.example.matkafun.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.example.matkafun.data.api.SessionManager
import com.example.matkafun.data.models.GameModel
import com.example.matkafun.ui.theme.primaryRed
import com.example.matkafun.viewmodel.HomeViewModel
import com.example.matkafun.viewmodel.WalletViewModel

@Composable
fun GameCard(game: GameModel, onGraphClick: () -> Unit, onGameClick: (Int) -> Unit, modifier: Modifier = Modifier) {
    // Only the exact strings "Open Session" and "Close Session" count as running. Any other value
    // returned here, including an unexpected one, gets the closed text, the red status colour and
    // the grey play badge.
    val status = game.getSessionStatus()
    val isRunning = status == "Open Session" || status == "Close Session"

    val displayStatus = if (isRunning) "MARKET IS RUNNING" else "MARKET CLOSED FOR TODAY"
    val statusColor = if (isRunning) Color(0xFF4CAF50) else primaryRed

    // The card background uses isActive() rather than isRunning, so a card can look active while
    // showing "MARKET CLOSED FOR TODAY", or the other way round. clickable comes before padding,
    // so the 10dp padding area also reacts to taps. The tap reports 1 in the close session and 2
    // before the open time or when closed.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .shadow(12.dp, RoundedCornerShape(16.dp))
            .background(if (game.isActive()) Color.White else Color(0xFFF5F5F5), RoundedCornerShape(16.dp))
            .border(1.dp, Color(0xFFEEEEEE), RoundedCornerShape(16.dp))
            .clickable { onGameClick(if (status == "Close Session") 1 else 2) }
            .padding(10.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Compose measures the unweighted right column first, and the weighted left column takes
        // the remaining width. Long names or numbers therefore stay on the left and cannot push
        // the chart icon off the card.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Left Side (Info)
            Column(modifier = Modifier.weight(1f)) {
                Text(game.name, fontSize = 16.sp, fontWeight = FontWeight.Bold, color = Color.Black, letterSpacing = 0.5.sp)
                Spacer(modifier = Modifier.height(6.dp))
                // The numbers string is shown as given, with wide letter spacing and no formatting
                // or splitting.
                Text(game.numbers, color = Color(0xFFF34B56), fontSize = 14.sp, fontWeight = FontWeight.Bold, letterSpacing = 2.sp)
                Spacer(modifier = Modifier.height(6.dp))
                Text(displayStatus, color = statusColor, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                Spacer(modifier = Modifier.height(8.dp))

                // These two columns sit side by side, and each repeats its own "Last Bids" header
                // from TimeInfoColumn.
                Row(verticalAlignment = Alignment.Top) {
                    TimeInfoColumn("Open", game.openTime)
                    Spacer(modifier = Modifier.width(10.dp))
                    TimeInfoColumn("Close", game.closeTime)
                }
            }

            // Right Side (Chart and Action)
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // This icon has its own clickable inside the clickable card. A tap on the icon
                // runs onGraphClick and is consumed there, so onGameClick does not fire.
                Icon(
                    imageVector = Icons.Default.DateRange,
                    contentDescription = null,
                    modifier = Modifier.size(38.dp).clickable { onGraphClick() },
                    tint = Color(0xFFF34B56)
                )
                Spacer(modifier = Modifier.height(16.dp))

                // The border is drawn before the padding, so the 2dp ring sits on the outer 36dp
                // edge and the filled circle is inset 4dp inside it. This badge has no clickable
                // of its own, so taps on it reach the card's onGameClick.
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .border(2.dp, if (isRunning) Color(0xFFF34B56) else Color.Gray, CircleShape)
                        .padding(4.dp)
                        .background(if (isRunning) Color(0xFFF34B56) else Color(0xFFBDBDBD), CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.Default.PlayArrow,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = Color.White
                    )
                }
            }
        }
    }
}

@Composable
fun HomeScreen(
    viewModel: HomeViewModel,
    walletViewModel: WalletViewModel,
    phoneNumber: String,
    onGameClick: (GameModel, String) -> Unit,
    onLogout: () -> Unit,
    onNavigate: (String) -> Unit,
    onChartClick: (GameModel) -> Unit
) {
    // The home state is kept as a State object rather than read with .value, so only code that
    // reads it later recomposes. The wallet data is read here, so any balance change recomposes
    // the whole HomeScreen.
    val homeState = viewModel.homeState.collectAsState()
    val walletData = walletViewModel.walletData.collectAsState().value
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // A non-null game means the closed-game dialog is shown for that game. The content sets
    // it, and dismissing the dialog clears it.
    var showClosedDialog by remember { mutableStateOf<GameModel?>(null) }
    // The remember call has no keys, so the SessionManager is built once per composition and the
    // language is read only once. A language change made while this screen stays composed is not
    // picked up until the screen is recreated.
    val sessionManager = remember { SessionManager(context) }
    val currentLang = remember { sessionManager.getLanguage() }
    var showExitDialog by remember { mutableStateOf(false) }

    // The handler is always enabled, so the system back press never leaves this screen directly.
    // It only opens the exit dialog, and ExitDialogContent decides what happens next.
    BackHandler(enabled = true) {
        showExitDialog = true
    }

    // The Unit key runs both fetches, in this order, once each time the screen enters composition.
    // A later change to phoneNumber does not trigger a new fetch.
    LaunchedEffect(Unit) {
        viewModel.fetchGames(phoneNumber)
        walletViewModel.fetchWalletBalance(phoneNumber)
    }

    // Only one closed-game dialog can show at a time, because a newer game passed to the setter
    // replaces the current one.
    showClosedDialog?.let { game ->
        Dialog(onDismissRequest = { showClosedDialog = null }) {
            Surface(
                shape = RoundedCornerShape(16.dp),
                color = Color.White,
                shadowElevation = 8.dp
            ) {
                ClosedGameDialogContent(game, onDismiss = { showClosedDialog = null })
            }
        }
    }

    // Both dialogs are declared before the drawer, but a Dialog opens in its own window, so each
    // still appears above the drawer and scaffold.
    if (showExitDialog) {
        Dialog(onDismissRequest = { showExitDialog = false }) {
            Surface(
                modifier = Modifier.width(320.dp),
                shape = RoundedCornerShape(20.dp),
                color = Color.White,
                shadowElevation = 8.dp
            ) {
                ExitDialogContent(
                    currentLang = currentLang,
                    context = context,
                    onDismiss = { showExitDialog = false }
                )
            }
        }
    }

    // The drawer content and the top bar share the same drawerState and scope, so either one can
    // open or close the drawer.
    ModalNavigationDrawer(
        drawerState = drawerState,
        drawerContent = {
            NavigationDrawerContent(phoneNumber, scope, drawerState, onNavigate, onLogout)
        }
    ) {
        Scaffold(
            containerColor = Color(0xFFF5F5F5),
            topBar = {
                ScaffoldTopBar(scope, drawerState, onNavigate, walletData)
            }
        ) {
            // The content receives its padding through the Scaffold's parameter. In the session
            // lambda, type 1 becomes "Close Session" and any other value becomes "Open Session".
            // So a card tapped while closed reports 2 and still arrives as "Open Session". The
            // last lambda opens the closed-game dialog for the game passed to it.
            HomeScreenPaddingContent(walletData, onNavigate, context, onChartClick, { game, type ->
                onGameClick(game, if (type == 1) "Close Session" else "Open Session")
            }, homeState, { game -> showClosedDialog = game })(it)
        }
    }
}

@Composable
fun DashboardButton(
    text: String,
    colors: List<Color>,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The caller's modifier comes first, so its width or weight applies before the fixed 50dp
    // height. Brush.linearGradient with default offsets runs diagonally across the box, and the
    // 30dp corners give a pill shape. clickable comes last, so the whole shaped area reacts to
    // taps.
    Box(
        modifier = modifier
            .height(50.dp)
            .shadow(8.dp, RoundedCornerShape(30.dp))
            .background(
                brush = Brush.linearGradient(colors),
                shape = RoundedCornerShape(30.dp)
            )
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The text takes the width left after the 40dp icon, so a long label wraps instead of
            // pushing the icon out of the button.
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                color = Color.White,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.8.sp
            )
            Icon(
                imageVector = Icons.Default.PlayArrow,
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = Color.White
            )
        }
    }
}

@Composable
fun TimeInfoColumn(label: String, time: String) {
    Column {
        // Each column prints its own "Last Bids" header, so a card showing both open and close
        // times shows the header twice.
        Text("Last Bids", color = Color.Black.copy(0.54f), fontSize = 11.sp)
        Row(verticalAlignment = Alignment.Top) {
            // A label of "Open" becomes "Open Time " followed by the time in bold red, for example
            // "Open Time 10:00".
            Text(label + " Time ", color = Color.Black.copy(0.54f), fontSize = 11.sp)
            Text(time, color = Color(0xFFF34B56), fontSize = 11.sp, fontWeight = FontWeight.Bold)
        }
    }
}
