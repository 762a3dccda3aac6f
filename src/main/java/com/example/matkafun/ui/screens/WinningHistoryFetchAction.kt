/*
 * Wraps the arguments for fetchData in an object callable as () -> Unit, so a fetch can be handed
 * to UI code that expects a callback with no arguments.
 */
package com.example.matkafun.ui.screens

import androidx.compose.runtime.MutableState

import com.example.matkafun.viewmodel.HistoryViewModel

import java.time.format.DateTimeFormatter

class WinningHistoryFetchAction(
    private val viewModel: HistoryViewModel,
    private val phoneNumber: String,
    private val apiFormatter: DateTimeFormatter,
    private val isDisawar: Boolean,
    private val fromDate: MutableState<String>,
    private val toDate: MutableState<String>,
    private val dateError: MutableState<String>
) : () -> Unit {
    /**
     * Each call passes the MutableState holders themselves, not their current strings, so
     * fetchData receives whatever dates and error they hold at that moment.
     */
    override fun invoke() {
        fetchData(
            viewModel = viewModel,
            phoneNumber = phoneNumber,
            apiFormatter = apiFormatter,
            isDisawar = isDisawar,
            fromDate = fromDate,
            toDate = toDate,
            dateError = dateError
        )
    }
}
