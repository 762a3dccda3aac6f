package com.example.matkafun.ui.screens

import android.app.DatePickerDialog
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.matkafun.ui.theme.primaryRed
import com.example.matkafun.viewmodel.HistoryViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@Composable
fun DateFilterCard(
    context: Context,
    viewModel: HistoryViewModel,
    phoneNumber: String,
    apiFormatter: DateTimeFormatter,
    isWinning: Boolean,
    isDisawar: Boolean,
    fromDate: MutableState<LocalDate>,
    dateError: MutableState<Boolean>,
    displayFormatter: DateTimeFormatter,
    toDate: MutableState<LocalDate>
) {
    Column {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            listOf("From" to fromDate, "To" to toDate).forEach { (label, date) ->
                Box(Modifier.weight(1f).clickable {
                    // DatePickerDialog months are 0-based, LocalDate months 1-based.
                    DatePickerDialog(
                        context,
                        { _, year, month, day ->
                            date.value = LocalDate.of(year, month + 1, day)
                            dateError.value = false
                        },
                        date.value.year, date.value.monthValue - 1, date.value.dayOfMonth
                    ).show()
                }) {
                    DateBox(label, date.value.format(displayFormatter))
                }
            }
            IconButton(onClick = {
                fetchData(viewModel, phoneNumber, apiFormatter, isWinning, isDisawar, fromDate, toDate, dateError)
            }) {
                Icon(Icons.Default.Search, contentDescription = "Search", tint = primaryRed)
            }
        }
        if (dateError.value) {
            Text(
                "Start date must be before end date",
                color = primaryRed,
                fontSize = 12.sp,
                modifier = Modifier.padding(start = 14.dp, bottom = 10.dp)
            )
        }
    }
}
