/*
 * Shows a user's bid or winning history for a chosen date range, for normal or Disawar games, and
 * draws each bid as a card coloured by its status. BidHistoryScreen owns the from and to dates and
 * an error flag, picks one of four view-model flows, and sends its loads through fetchData.
 * fetchData checks the range, formats both dates with the API pattern and calls loadHistory. The
 * first load runs when the screen enters composition, and pull-to-refresh loads again; the date
 * filter card and the history content receive the same view model and state holders. BidCard
 * builds its rows from InfoChip and DigitBadge and hides any digit field whose value is the "NA"
 * marker.
 */
package com.example.matkafun.ui.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.CurrencyRupee
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.HelpOutline
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.SportsEsports
import androidx.compose.material.icons.filled.WbSunny
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.matkafun.ui.theme.primaryRed
import com.example.matkafun.viewmodel.BidHistoryModel
import com.example.matkafun.viewmodel.HistoryUiState
import com.example.matkafun.viewmodel.HistoryViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * isWinning and isDisawar together choose which of four history kinds the screen reads, and the
 * same pair is passed to every fetch so loads and the displayed flow match.
 */
@Composable
fun BidHistoryScreen(
    viewModel: HistoryViewModel,
    phoneNumber: String,
    isWinning: Boolean,
    isDisawar: Boolean,
    onBack: () -> Unit,
    onNavigateWins: () -> Unit
) {

    // The default range runs from 30 days ago to today, and both ends are included because
    // fetchData rejects only a from date after the to date; remembered holders survive
    // recomposition and are shared by reference with the filter card, refresh and content.
    val fromDate = remember { mutableStateOf(LocalDate.now().minusDays(30)) }
    val toDate = remember { mutableStateOf(LocalDate.now()) }
    // True only while the last attempted load was refused for a reversed range; it turns the
    // filter card's border red.
    val dateError = remember { mutableStateOf(false) }

    // apiFormatter builds the strings handed to loadHistory, while displayFormatter goes to the
    // filter card for readable dates.
    val apiFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    val displayFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy")

    // Keyed on the two flags, so the flow is chosen again only when one of them changes; each
    // combination maps to exactly one flow, for example isDisawar true with isWinning false reads
    // disawarBidState.
    val uiState by remember(isWinning, isDisawar) {
        if (isDisawar && isWinning)  viewModel.disawarWinState
        else if (isDisawar && !isWinning) viewModel.disawarBidState
        else if (!isDisawar && isWinning) viewModel.winState
        else viewModel.bidState
    }.collectAsState()

    // With a Unit key this runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        fetchData(viewModel,phoneNumber,apiFormatter,isWinning,isDisawar,fromDate,toDate,dateError)
    }

    Scaffold(
        topBar = {
            Surface(
                color = Color.White,
                shadowElevation = 4.dp
            ) {
                HistoryTopBar(
                    onBack = onBack,
                    isWinning = isWinning,
                    onNavigateWins = onNavigateWins,
                    isDisawar = isDisawar
                )
            }
        },
        containerColor = Color(0xFFF5F6FA)
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .background(Color(0xFFF5F6FA)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Read inside composition because LocalContext is a composition local, then handed to
            // DateFilterCard.
            val context = LocalContext.current

            // The border switches to primaryRed whenever dateError is set, so a reversed range is
            // shown without a separate message here.
            Surface(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 14.dp)
                    .fillMaxWidth()
                    .shadow(4.dp, RoundedCornerShape(14.dp)),
                shape = RoundedCornerShape(14.dp),
                color = Color.White,
                border = BorderStroke(1.dp, if (dateError.value) primaryRed else Color(0xFFE2E4EC))
            ) {
                DateFilterCard(
                    context,
                    viewModel,
                    phoneNumber,
                    apiFormatter,
                    isWinning,
                    isDisawar,
                    fromDate,
                    dateError,
                    displayFormatter,
                    toDate
                )
            }

            // The refresh indicator is shown exactly while the selected state is Loading, so it
            // hides as soon as the view model leaves that state, whether the load succeeded or
            // not.
            val isLoading = uiState is HistoryUiState.Loading
            // Remembered so PullToRefreshBox gets the same lambda while these keys are unchanged;
            // fromDate and toDate are read through their holders at call time, so a newly picked
            // range is used even though the holders are not keys.
            val onRefresh = remember(viewModel, phoneNumber, apiFormatter, isWinning, isDisawar) {
                {
                    fetchData(
                        viewModel,
                        phoneNumber,
                        apiFormatter,
                        isWinning,
                        isDisawar,
                        fromDate,
                        toDate,
                        dateError
                    )
                }
            }

            PullToRefreshBox(
                isRefreshing = isLoading,
                onRefresh = onRefresh
            ,modifier = Modifier.fillMaxSize()) {
                // Gets the current uiState plus everything needed to start another load.
                HistoryContent(
                    isDisawar,
                    uiState,
                    viewModel,
                    phoneNumber,
                    apiFormatter,
                    isWinning,
                    fromDate,
                    toDate,
                    dateError
                )
            }

        }
    }
}

/**
 * Starts a load only when the range is in order; equal dates pass. Example: a from date one day
 * after the to date sets dateError to true and returns, so loadHistory is not called.
 */
internal fun fetchData(viewModel: HistoryViewModel, phoneNumber:String,apiFormatter: DateTimeFormatter, isWinning: Boolean, isDisawar: Boolean,fromDate: MutableState<LocalDate>,toDate: MutableState<LocalDate>,dateError: MutableState<Boolean>){
    if (fromDate.value.isAfter(toDate.value)) {
        dateError.value = true
        return
    }

    // Cleared before loading so a corrected range removes the red border at once.
    dateError.value = false

    // Both dates use the caller's formatter, here a four-digit year with two-digit month and day,
    // and the view model gets them as plain strings.
    val from = fromDate.value.format(apiFormatter)
    val to = toDate.value.format(apiFormatter)
    viewModel.loadHistory(phoneNumber, from, to, isWinning, isDisawar)
}

// Winning-history fetch on yyyy-MM-dd strings; dateError holds the refusal, "" when the range is valid.
fun fetchData(viewModel: HistoryViewModel, phoneNumber: String, apiFormatter: DateTimeFormatter, isDisawar: Boolean, fromDate: MutableState<String>, toDate: MutableState<String>, dateError: MutableState<String>) {
    // runCatching turns a parse failure into null, so text that does not match the formatter ends
    // in "Invalid date" instead of an exception.
    val from = runCatching { LocalDate.parse(fromDate.value, apiFormatter) }.getOrNull()
    val to = runCatching { LocalDate.parse(toDate.value, apiFormatter) }.getOrNull()
    if (from == null || to == null) {
        dateError.value = "Invalid date"
        return
    }
    // The other overload works only on state holders, so the parsed dates are wrapped in fresh
    // ones and the caller's string states stay untouched; reversed starts false and that overload
    // sets it to true only for a reversed range.
    val reversed = mutableStateOf(false)
    // isWinning is fixed to true, so only isDisawar picks between the winning flows.
    fetchData(viewModel, phoneNumber, apiFormatter, true, isDisawar, mutableStateOf(from), mutableStateOf(to), reversed)
    // Read after the call: true means nothing was loaded and the message is set; otherwise the
    // load was started and the message is cleared to "".
    dateError.value = if (reversed.value) "Start date must be before end date" else ""
}



/**
 * The caller passes already formatted text, so this only lays out a small grey label above a
 * calendar icon and the bold date.
 */
@Composable
fun DateBox(label: String, dateText: String) {
    Column(
        modifier = Modifier.padding(horizontal = 14.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = label,
            color = Color.Gray,
            fontSize = 10.sp,
            fontWeight = FontWeight.W500
        )
        Spacer(Modifier.height(3.dp))
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                Icons.Default.CalendarMonth, null,
                modifier = Modifier.size(13.dp),
                tint = primaryRed
            )
            Spacer(Modifier.width(5.dp))
            Text(
                text = dateText,
                color = Color(0xFF1A1D2E),
                fontSize = 13.sp,
                fontWeight = FontWeight.W700
            )
        }
    }
}

@Composable
fun BidCard(bid: BidHistoryModel, isDisawar: Boolean) {

    // The status is lowercased first, so "Win" and "WIN" match "win"; any other value, including
    // an empty one, falls back to gray.
    val statusColor = when (bid.status.lowercase()) {
        "pending" -> Color(0xFFF59E0B)  // orange
        "win" -> WinGreen  // green
        "loss" -> primaryRed // red
        else -> Color.Gray
    }
    // Uses the same matching as the colour, so the icon and colour always agree, with the help
    // icon for unknown statuses.
    val statusIcon = when (bid.status.lowercase()) {
        "pending" -> Icons.Default.Schedule
        "win" -> Icons.Default.EmojiEvents
        "loss" -> Icons.Default.Cancel
        else -> Icons.Default.HelpOutline
    }

    // The card border is the status colour at 18% alpha, and the header tint below uses 7%.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(10.dp, RoundedCornerShape(16.dp)),
        shape = RoundedCornerShape(16.dp),
        color = Color.White,
        border = BorderStroke(1.dp, statusColor.copy(alpha = .18f))
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Surface(
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                color = statusColor.copy(alpha = .07f)
            ) {
                // The header row is built from the colour, bid and icon chosen above.
                BidCardRowContent(statusColor, bid, statusIcon).Content()
            }


            // Each chip has weight 1f, so the three split the width left after the two 8dp spacers
            // into equal thirds.
            Row(
                modifier = Modifier
                    .padding(horizontal = 14.dp, vertical = 12.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                InfoChip(
                    icon = Icons.Default.SportsEsports,
                    label = "Type",
                    value = bid.gameType,
                    modifier = Modifier.weight(1f)
                )
                Spacer(Modifier.width(8.dp))
                InfoChip(
                    icon = Icons.Default.WbSunny,
                    label = "Session",
                    value = bid.session,
                    modifier = Modifier.weight(1f)
                )
                Spacer(Modifier.width(8.dp))
                // The only highlighted chip; the amount is shown with a rupee sign prefixed.
                InfoChip(
                    icon = Icons.Default.CurrencyRupee,
                    label = "Amount",
                    value = "₹${bid.amount}",
                    highlight = true,
                    modifier = Modifier.weight(1f)
                )

            }

            // "NA" marks an absent field, and every comparison is exact, so any other text, such
            // as "na", is shown as a value.
            if(isDisawar){
                // The row exists only when at least one of the three fields is present, so a bid
                // with all "NA" adds no empty padded row.
                if (bid.leftDigit != "NA" || bid.rightDigit != "NA" || bid.openDigit != "NA") {
                    Row(
                        modifier = Modifier
                            .padding(start = 14.dp, top = 0.dp, end = 14.dp, bottom = 12.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        if (bid.leftDigit != "NA") {
                            DigitBadge(label = "Left", value = bid.leftDigit, modifier = Modifier.weight(1f))
                        }
                        // The gap is added only when both a left and a right badge are drawn.
                        if (bid.leftDigit != "NA" && bid.rightDigit != "NA") Spacer(Modifier.width(8.dp))
                        if (bid.rightDigit != "NA") {
                            DigitBadge(label = "Right", value = bid.rightDigit, modifier = Modifier.weight(1f))
                        }
                        // The open digit appears only when there is no left digit. Example: left
                        // "NA", right "NA" and open "7" give a single Digit badge that spans the
                        // row, because it is the only weighted child.
                        if (bid.openDigit != "NA" && bid.leftDigit == "NA") {
                            DigitBadge(label = "Digit", value = bid.openDigit, modifier = Modifier.weight(1f))
                        }
                    }
                }
            }
            else{
                // Up to four badges share one row, each with weight 1f, so the shown ones split
                // the width equally; open and close pana alone each take half.
                if (bid.openPana != "NA" || bid.closePana != "NA" || bid.openDigit != "NA" || bid.closeDigit != "NA") {
                    Row(
                        modifier = Modifier
                            .padding(start = 14.dp, top = 0.dp, end = 14.dp, bottom = 12.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        if (bid.openPana != "NA") {
                            DigitBadge(label = "Open Pana", value = bid.openPana, modifier = Modifier.weight(1f))
                        }
                        // The gap goes only between the two pana badges when both are shown.
                        if (bid.openPana != "NA" && bid.closePana != "NA") Spacer(Modifier.width(8.dp))
                        if (bid.closePana != "NA") {
                            DigitBadge(label = "Close Pana", value = bid.closePana, modifier = Modifier.weight(1f))
                        }
                        if (bid.openDigit != "NA") {
                            DigitBadge(label = "Open Digit", value = bid.openDigit, modifier = Modifier.weight(1f))
                        }
                        // The same rule applies to the digit pair, so no spacer separates a pana
                        // badge from a following digit badge.
                        if (bid.openDigit != "NA" && bid.closeDigit != "NA") Spacer(Modifier.width(8.dp))
                        if (bid.closeDigit != "NA") {
                            DigitBadge(label = "Close Digit", value = bid.closeDigit, modifier = Modifier.weight(1f))
                        }
                    }
                }
            }
            // Rounded only at the bottom to match the card's 16dp corners, closing the card with
            // the bid's date content.
            Surface(
                shape = RoundedCornerShape(bottomEnd = 16.dp, bottomStart =16.dp),
                color =Color(0xFFF5F6FA)
            ) {
            BidCardDateContent(bid).Content()
            }

        }
    }
}

/**
 * The caller's modifier is applied to the outer Surface, so a weight from the parent Row sizes the
 * whole badge while the inner padding stays fixed.
 */
@Composable
fun DigitBadge(label: String, value: String, modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(10.dp),
        color = Color(0xFFF5F6FA),
        border = BorderStroke(1.dp, Color(0xFFE2E4EC))
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 7.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = label,
                color = Color.Gray,
                fontSize = 10.sp,
                fontWeight = FontWeight.W500
            )
            Spacer(Modifier.height(3.dp))
            Text(
                text = value,
                color = Color(0xFF1A1D2E),
                fontSize = 14.sp,
                fontWeight = FontWeight.W800
            )
        }
    }
}


/**
 * highlight switches the background, border, label and value colours together to primaryRed tones;
 * otherwise the neutral grey palette shared with DigitBadge is used.
 */
@Composable
fun InfoChip(
    icon: ImageVector,
    label: String,
    value: String,
    highlight: Boolean = false,
    modifier: Modifier = Modifier
) {
    val bgColor = if (highlight) primaryRed.copy(alpha = .08f) else Color(0xFFF5F6FA)
    val borderColor = if (highlight) primaryRed.copy(alpha = .20f) else Color(0xFFE2E4EC)
    val textColor = if (highlight) primaryRed else Color(0xFF1A1D2E)
    val labelColor = if (highlight) primaryRed else Color.Gray

    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(10.dp),
        color = bgColor,
        border = BorderStroke(1.dp, borderColor)
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = label,
                color = labelColor,
                fontSize = 10.sp,
                fontWeight = FontWeight.W500
            )
            Spacer(Modifier.height(3.dp))
            // Limited to one ellipsized line so a long value cannot make one chip taller than its
            // neighbours in the row.
            Text(
                text = value,
                color = textColor,
                fontSize = 13.sp,
                fontWeight = FontWeight.W800,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
