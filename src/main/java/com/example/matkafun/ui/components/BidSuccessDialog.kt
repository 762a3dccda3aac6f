/*
 * Fixed-text confirmation dialog whose OK button and whose outside-tap or back dismissal both call
 * onDismiss, so the caller hides it in one place.
 */
package com.example.matkafun.ui.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
fun BidSuccessDialog(onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Bid Placed") },
        text = { Text("Your bids were placed successfully.") },
        confirmButton = { TextButton(onClick = onDismiss) { Text("OK") } }
    )
}
