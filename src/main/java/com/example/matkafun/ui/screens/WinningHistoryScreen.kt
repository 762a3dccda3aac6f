/*
 * Shows a user's winnings over a chosen date range, reading from either the Disawar flow or the
 * regular win flow of HistoryViewModel. The from and to dates live in remembered Compose state.
 * fetchData checks the range, then calls loadHistory with dates formatted as yyyy-MM-dd. The
 * chosen flow's HistoryUiState then decides what the body shows: a list of WinningCard rows, an
 * empty message, an error with retry, or a blank box. Picking a date only updates state and clears
 * the error. A request is sent only on first composition, the search icon, pull-to-refresh or
 * retry.
 */
package com.example.matkafun.ui.screens

import android.app.DatePickerDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.AttachMoney
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Numbers
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.example.matkafun.ui.theme.primaryRed
import com.example.matkafun.viewmodel.BidHistoryModel
import com.example.matkafun.viewmodel.HistoryUiState
import com.example.matkafun.viewmodel.HistoryViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Internal visibility lets other code in the same module reuse this accent, which colours the card
 * headers, borders, banner and amount text here.
 */
internal val WinGreen  = Color(0xFF10B981)
private val GoldColor = Color(0xFFFFB800)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WinningHistoryScreen(
    viewModel        : HistoryViewModel,
    phoneNumber      : String,
    isDisawar        : Boolean,
    onBack           : () -> Unit,
) {
    // The default range runs from 30 days before today up to today. Plain remember keeps these
    // values across recompositions but not across a configuration change.
    var fromDate  by remember { mutableStateOf(LocalDate.now().minusDays(30)) }
    var toDate    by remember { mutableStateOf(LocalDate.now()) }
    var dateError by remember { mutableStateOf(false) }

    // These formatters are rebuilt on every recomposition. apiFormatter gives a four-digit year,
    // two-digit month and two-digit day joined by dashes for the request. displayFormatter gives
    // day, short month name and year for the two date fields.
    val apiFormatter     = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    val displayFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy")

    // Keyed on isDisawar, so the flow is picked again only when that flag changes. Other
    // recompositions reuse the same flow reference.
    val stateFlow = remember(isDisawar) {
        if (isDisawar) viewModel.disawarWinState else viewModel.winState
    }
    // collectAsState recomposes the screen on each new emission from whichever flow was chosen
    // above.
    val uiState by stateFlow.collectAsState()

    // Loads history only when the date range is valid, otherwise flags the error
    fun fetchData() {
        // isAfter is strict, so a range where from equals to is valid and asks for one day. An
        // inverted range sends no request and only turns the field border red.
        if (fromDate.isAfter(toDate)) {
            dateError = true
            return
        }
        dateError = false
        // The error flag is cleared before the request, so a corrected range removes the red
        // border at once.
        viewModel.loadHistory(phoneNumber,
            fromDate.format(apiFormatter), toDate.format(apiFormatter), true, isDisawar)
    }

    // The Unit key runs this effect once when the screen enters composition. Later changes to
    // dates or isDisawar do not re-run it.
    LaunchedEffect(Unit) {
        fetchData()
    }

    Scaffold(
        containerColor = Color(0xFFF5F6FA),
        topBar = {
            Surface(color = Color.White, shadowElevation = 4.dp) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                    Text(
                        text = if (isDisawar) "Disawar Winning History" else "Winning History",
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .background(Color(0xFFF5F6FA)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Read here because CompositionLocals can only be read during composition, not inside
            // the clickable lambdas that open the date pickers.
            val context = LocalContext.current

            // Border turns red when the date range is invalid
            Surface(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 14.dp)
                    .fillMaxWidth()
                    .shadow(4.dp, RoundedCornerShape(14.dp)),
                shape = RoundedCornerShape(14.dp),
                color = Color.White,
                border = BorderStroke(
                    1.dp,
                    if (dateError) primaryRed else Color(0xFFE2E4EC)
                ),
            ) {
                Row(
                    modifier = Modifier.padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = fromDate.format(displayFormatter),
                        modifier = Modifier
                            .weight(1f)
                            .clickable {
                                // The platform DatePickerDialog numbers months from 0, so
                                // monthValue - 1 opens it on the current month. month + 1 in the
                                // callback converts back, so picker month 0 becomes January.
                                // Choosing a date does not fetch; the user must search or refresh.
                                DatePickerDialog(
                                    context,
                                    { _, year, month, day ->
                                        fromDate = LocalDate.of(year, month + 1, day)
                                        dateError = false // Reset error when user changes date
                                    },
                                    fromDate.year, fromDate.monthValue - 1, fromDate.dayOfMonth
                                ).show()
                            }
                    )
                    Text(
                        text = toDate.format(displayFormatter),
                        modifier = Modifier
                            .weight(1f)
                            .clickable {
                                // Uses the same 0-based month conversion as the from picker. There
                                // are no limits on either dialog, so the user can pick a to date
                                // before the from date. fetchData rejects that range later.
                                DatePickerDialog(
                                    context,
                                    { _, year, month, day ->
                                        toDate = LocalDate.of(year, month + 1, day)
                                        dateError = false // Reset error when user changes date
                                    },
                                    toDate.year, toDate.monthValue - 1, toDate.dayOfMonth
                                ).show()
                            }
                    )
                    // Searching re-checks the range, so an inverted range sets the error flag
                    // again here.
                    IconButton(onClick = { fetchData() }) {
                        Icon(Icons.Default.Search, contentDescription = "Search")
                    }
                }
            }

            // The spinner shows only while the state is Loading. If a pull-to-refresh happens
            // while the range is invalid, fetchData returns early and only the error border
            // appears.
            PullToRefreshBox(
                isRefreshing = uiState is HistoryUiState.Loading,
                onRefresh = ::fetchData,
                modifier = Modifier.fillMaxSize()
            ) {
                // Copying uiState into a local val lets the branches smart-cast it to Success or
                // Error and read data or message.
                when (val state = uiState) {
                    is HistoryUiState.Success -> {
                        // A successful but empty result gets its own centred message, so it is
                        // never confused with the blank else branch.
                        if (state.data.isEmpty()) {
                            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                Text(text = "No winnings found")
                            }
                        } else {
                            LazyColumn(
                                modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
                                verticalArrangement = Arrangement.spacedBy(12.dp)
                            ) {
                                // No key is given, so rows are tracked by position in the list.
                                items(state.data) { win ->
                                    WinningCard(win, isDisawar)
                                }
                            }
                        }
                    }
                    is HistoryUiState.Error -> {
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(text = state.message)
                            Spacer(modifier = Modifier.width(8.dp))
                            WinRetryButton(onClick = { fetchData() })
                        }
                    }
                    else -> Box(modifier = Modifier.fillMaxSize())
                }
            }
        }
    }
}

/**
 * A rounded red pill. The click handler sits on the Surface modifier, so the whole pill area
 * reacts.
 */
@Composable
private fun WinRetryButton(onClick: () -> Unit) {
    Surface(
        shape = RoundedCornerShape(20.dp),
        color = primaryRed,
        modifier = Modifier.clickable { onClick() }
    ) {
        Text(
            text = "Retry",
            color = Color.White,
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp)
        )
    }
}

@Composable
fun WinningCard(win: BidHistoryModel, isDisawar: Boolean) {
    // For Disawar the digit is chosen by precedence. Left and right together are concatenated,
    // else left alone, else right alone, else the open digit, else "-". For example, left "4" and
    // right "7" give "47", while left "NA" and right "7" give "7". Only "NA" counts as missing
    // here, so an empty leftDigit is used as is.
    val digit = if (isDisawar) {
        when {
            win.leftDigit != "NA" && win.rightDigit != "NA" -> "${win.leftDigit}${win.rightDigit}"
            win.leftDigit != "NA" -> win.leftDigit
            win.rightDigit != "NA" -> win.rightDigit
            win.openDigit != "NA" -> win.openDigit
            else -> "-"
        }
    } else {
        // Non-Disawar rows treat both empty strings and "NA" as missing. Parts keep the order
        // open digit, close digit, open pana, close pana.
        val parts = buildList {
            if (win.openDigit.isNotEmpty() && win.openDigit != "NA") add(win.openDigit)
            if (win.closeDigit.isNotEmpty() && win.closeDigit != "NA") add(win.closeDigit)
            if (win.openPana.isNotEmpty() && win.openPana != "NA") add(win.openPana)
            if (win.closePana.isNotEmpty() && win.closePana != "NA") add(win.closePana)
        }
        // With no usable parts the chip shows "-". Jodi game types, matched without regard to
        // case, join parts with no separator, so open "3" and close "5" give "35". Other types
        // join with " | ", so open "3" and open pana "128" give "3 | 128".
        if (parts.isEmpty()) "-"
        else if (win.gameType.contains("Jodi", ignoreCase = true))
            parts.joinToString("") else parts.joinToString(" | ")
    }

    // The card is stacked from a green header, an amount banner, a row of chips and a grey footer.
    // The top and bottom rounded Surfaces match the outer 16.dp corners.
    Surface(
        modifier = Modifier.fillMaxWidth().shadow(10.dp, RoundedCornerShape(16.dp)),
        shape = RoundedCornerShape(16.dp), color = Color.White,
        border = BorderStroke(1.dp, WinGreen.copy(alpha = 0.18f)),
    ) {
        Column {
            Surface(
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                color = WinGreen.copy(alpha = 0.07f)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Disawar cards use a fixed title here and move the actual gameType into the
                    // Type chip below. Other cards show gameType directly.
                    Text(
                        text = if (isDisawar) "Disawar" else win.gameType,
                        fontWeight = FontWeight.SemiBold,
                        color = WinGreen,
                        modifier = Modifier.weight(1f)
                    )
                    Icon(
                        imageVector = Icons.Default.Info,
                        contentDescription = null,
                        tint = WinGreen
                    )
                }
            }

            // The gradient background sits inside the padding, so it is inset from the card edges.
            // The transparent bordered Surface inside draws the frame over it.
            Box(
                modifier = Modifier.padding(horizontal = 14.dp, vertical = 12.dp).fillMaxWidth().background(Brush.horizontalGradient(listOf(
                    WinGreen.copy(alpha = 0.10f),
                    WinGreen.copy(alpha = 0.05f)
                )), RoundedCornerShape(12.dp)),
                contentAlignment = Alignment.Center
            ) {
                Surface(shape = RoundedCornerShape(12.dp), color = Color.Transparent, border = BorderStroke(width = 1.dp, color = WinGreen.copy(alpha = 0.2f)),
                    modifier = Modifier.fillMaxWidth()) {
                    Row(
                        modifier = Modifier.padding(10.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = Icons.Default.AttachMoney,
                            contentDescription = null,
                            tint = GoldColor
                        )
                        // Prefixes the amount with the rupee sign through string interpolation, so
                        // the amount's own string form is shown as is.
                        Text(
                            text = "\u20b9${win.amount}",
                            fontWeight = FontWeight.Bold,
                            color = WinGreen
                        )
                    }
                }
            }

            Row(
                modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
            ) {
                // Disawar cards get an extra Type chip. Because every chip has weight 1f, three
                // chips each take a third of the row, and on other cards the two chips each take
                // half.
                if (isDisawar) {
                    InfoChip(
                        Icons.Default.Info,
                        "Type",
                        win.gameType.ifEmpty { "-" },
                        modifier = Modifier.weight(1f)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                }
                // InfoChip receives the digit string worked out at the top of this function.
                InfoChip(
                    Icons.Default.Numbers,
                    "Digit",
                    digit,
                    modifier = Modifier.weight(1f)
                )
                Spacer(modifier = Modifier.width(8.dp))
                // This chip repeats the same amount shown in the banner above.
                InfoChip(
                    Icons.Default.AttachMoney,
                    "Bid",
                    "\u20b9${win.amount}",
                    modifier = Modifier.weight(1f)
                )
            }

            // The footer shows gameType again, with "-" when it is empty. Its bottom corners match
            // the card's rounded shape.
            Surface(
                shape = RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp),
                color = Color(0xFFF5F6FA)
            ) {
                Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 8.dp)) {
                    Text(
                        text = win.gameType.ifEmpty { "-" },
                        color = Color.Gray
                    )
                }
            }
        }
    }
}
