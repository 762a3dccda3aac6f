/*
 * digitPad and pointsField are plain numeric fields whose limits come from the caller's onChange,
 * such as a setter wrapped in digitsUpTo. bidActions checks the typed digit and points and appends
 * PendingBids to the BiddingViewModel. The pending list is drawn as BidListHeader followed by
 * EmptyBidsMessage or one BidEntryRow per bid, each deleting by position through removeBid.
 * BottomBidBar shows the count and total it is given and calls back to submit.
 */
package com.example.matkafun.ui.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.matkafun.ui.theme.primaryRed
import com.example.matkafun.viewmodel.BiddingViewModel
import com.example.matkafun.viewmodel.PendingBid

// Shared parts of the bid screens.

@Composable
fun BottomBidBar(count: Int, totalPoints: Int, isLoading: Boolean, onSubmit: () -> Unit) {
    // navigationBarsPadding keeps the bar's content above the system navigation bar while the
    // white background reaches under it.
    Row(
        modifier = Modifier.fillMaxWidth().background(Color.White).navigationBarsPadding().padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(Modifier.weight(1f)) {
            Text("Bids: $count", fontWeight = FontWeight.Bold, color = Color(0xFF1A1D2E))
            Text("Total Points: $totalPoints", fontSize = 13.sp, color = Color.Gray)
        }
        // Disabled while loading, so a submit already in flight cannot be sent twice; the spinner
        // replaces the label in the meantime.
        Button(onClick = onSubmit, enabled = !isLoading, colors = ButtonDefaults.buttonColors(containerColor = primaryRed)) {
            if (isLoading) CircularProgressIndicator(Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp)
            else Text("Submit", fontWeight = FontWeight.Bold)
        }
    }
}

@Composable
fun digitPad(value: String, label: String = "Enter Digit", onChange: (String) -> Unit) {
    // The number keyboard is only a hint, and pasted text can still contain anything, so any limit
    // must come from onChange.
    OutlinedTextField(
        value = value,
        onValueChange = onChange,
        label = { Text(label) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)
    )
}

@Composable
fun pointsField(value: String, onChange: (String) -> Unit) = digitPad(value, "Enter Points", onChange)

// An input filter: takes the text only when it is at most maxLength digits.
fun digitsUpTo(maxLength: Int, set: (String) -> Unit): (String) -> Unit =
    { if (it.length <= maxLength && it.all { c -> c in '0'..'9' }) set(it) }

// "Add Bid": checks the number against the game type's rule and the points, then adds one
// pending bid per number that expand gives (Odd Even and SP DP TP turn one entry into several).
@Composable
fun bidActions(
    context: Context,
    viewModel: BiddingViewModel,
    digit: String,
    points: String,
    gameType: String = "Right Digit",
    session: String = "NA",
    expand: (String) -> List<String> = { listOf(it) },
    onAdded: () -> Unit
) {
    // Callers that omit gameType and session add Right Digit bids with session NA.
    Button(
        onClick = {
            val error = bidError(gameType, digit)
            when {
                // The digit error is checked first, so it shows even when points are also missing.
                // Next, points that are blank, not a number, zero or too large for an Int
                // (toIntOrNull gives null, read as 0) get Enter points, while 50 passes.
                error != null -> Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
                (points.toIntOrNull() ?: 0) <= 0 -> Toast.makeText(context, "Enter points", Toast.LENGTH_SHORT).show()
                else -> {
                    // Every expanded number gets the same points, and only the typed entry was
                    // checked, so an entry that expands to 3 numbers at 10 points adds 3 bids
                    // worth 30 in total.
                    expand(digit).forEach { viewModel.addBid(PendingBid(gameType, session, it, points)) }
                    // Runs only after bids were added; when an entry is rejected, nothing here
                    // touches the typed values.
                    onAdded()
                }
            }
        },
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(containerColor = primaryRed)
    ) {
        Text("Add Bid", fontWeight = FontWeight.Bold)
    }
}

// A row of choices (Odd/Even, SP/DP/TP); the selected one is filled red.
@Composable
fun ChoiceButtons(options: List<String>, selected: String, onSelect: (String) -> Unit) {
    // Each button has weight 1, so the options share the row evenly whatever their label length.
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        options.forEach { option ->
            val on = option == selected
            Button(
                onClick = { onSelect(option) },
                modifier = Modifier.weight(1f),
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (on) primaryRed else Color.White,
                    contentColor = if (on) Color.White else primaryRed
                )
            ) { Text(option, fontWeight = FontWeight.Bold) }
        }
    }
}

@Composable
fun BidListHeader() {
    // Top padding sits before the background, which leaves the gap above transparent and only the
    // header red.
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 16.dp).background(primaryRed, RoundedCornerShape(8.dp)).padding(start = 12.dp, top = 8.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Three equal-weight columns line up with the three weighted texts of each BidEntryRow.
        listOf("Digit", "Points", "Type").forEach { Text(it, Modifier.weight(1f), color = Color.White, fontWeight = FontWeight.Bold) }
        // Takes the place of the row's delete icon button, so the header columns stay above the
        // row columns.
        Spacer(Modifier.width(48.dp))
    }
}

@Composable
fun EmptyBidsMessage() {
    Text("No bids added yet", Modifier.fillMaxWidth().padding(24.dp), color = Color.Gray, textAlign = TextAlign.Center)
}

@Composable
fun BidEntryRow(index: Int, bid: PendingBid, viewModel: BiddingViewModel) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 6.dp).background(Color.White, RoundedCornerShape(8.dp)).padding(start = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Digit, points and type appear in the header's order; the bid's session is not shown.
        listOf(bid.digit, bid.points, bid.gameType).forEach { Text(it, Modifier.weight(1f), color = Color(0xFF1A1D2E)) }
        // Removes by position, so index must be the bid's current place in the view model's list.
        IconButton(onClick = { viewModel.removeBid(index) }) {
            Icon(Icons.Default.Delete, contentDescription = "Remove bid", tint = primaryRed)
        }
    }
}
