/*
 * Shows an outlined text field for entering a withdrawal amount, reading and writing a
 * MutableState<String> that the caller creates and passes in. Each keystroke replaces that state's
 * value, and recomposition then shows the new value in the field. The class keeps no state of its
 * own beyond that reference.
 */
package com.example.matkafun.ui.screens

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CurrencyRupee
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp

internal class WithdrawFundAmountFieldContent(private val amount: MutableState<String>) {
    @Composable
    fun Content() {
        // remember with no keys keeps the lambda made on first composition, so it keeps writing to
        // the state captured then. KeyboardType.Number only picks the soft keyboard; the text is
        // stored as typed, so it may be empty or hold non-digit characters.
        OutlinedTextField(
            value = amount.value,
            onValueChange = remember {{ amount.value = it }},
            textStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.W800),
            placeholder = { Text("Enter amount") },
            leadingIcon = { Icon(Icons.Default.CurrencyRupee, null) },
            trailingIcon = { Icon(Icons.Default.Edit, null) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            colors = TextFieldDefaults.colors(focusedTextColor = Color(0xFF1A1D2E), unfocusedTextColor = Color(0xFF1A1D2E), focusedContainerColor = Color.Transparent, unfocusedContainerColor = Color.Transparent)
        )
    }
}
