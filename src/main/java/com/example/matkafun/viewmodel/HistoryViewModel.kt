/*
 * Loads bid and winning history over a date range for the main and Disawar markets. It keeps four
 * independent states, so loading one kind leaves the other three unchanged. loadHistory picks the
 * target state from the two flags, marks it Loading and then fills it with the server's list or an
 * error. Every state starts Idle, which tells an observer that nothing has been requested yet.
 */
package com.example.matkafun.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.matkafun.data.api.ApiService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

// One bid as the server records it; "NA" marks a field that does not apply to its game type.
data class BidHistoryModel(
    val gameName: String = "",
    val gameType: String = "",
    val session: String = "",
    val amount: String = "",
    val status: String = "",
    val date: String = "",
    val time: String = "",
    val openDigit: String = "",
    val closeDigit: String = "",
    val openPana: String = "",
    val closePana: String = "",
    val leftDigit: String = "",
    val rightDigit: String = ""
)

sealed class HistoryUiState {
    object Idle : HistoryUiState()
    object Loading : HistoryUiState()
    data class Success(val data: List<BidHistoryModel>) : HistoryUiState()
    data class Error(val message: String) : HistoryUiState()
}

class HistoryViewModel(private val apiService: ApiService) : ViewModel() {
    private val _bidState = MutableStateFlow<HistoryUiState>(HistoryUiState.Idle)
    val bidState: StateFlow<HistoryUiState> = _bidState
    private val _winState = MutableStateFlow<HistoryUiState>(HistoryUiState.Idle)
    val winState: StateFlow<HistoryUiState> = _winState
    private val _disawarBidState = MutableStateFlow<HistoryUiState>(HistoryUiState.Idle)
    val disawarBidState: StateFlow<HistoryUiState> = _disawarBidState
    private val _disawarWinState = MutableStateFlow<HistoryUiState>(HistoryUiState.Idle)
    val disawarWinState: StateFlow<HistoryUiState> = _disawarWinState

    /**
     * from and to go to the server exactly as given; this method does no date checks.
     */
    fun loadHistory(phone: String, from: String, to: String, isWinning: Boolean, isDisawar: Boolean) {
        // Disawar is tested first, so isDisawar=true with isWinning=true selects the Disawar
        // winning state, never the main winning state.
        val state = when {
            isDisawar && isWinning -> _disawarWinState
            isDisawar -> _disawarBidState
            isWinning -> _winState
            else -> _bidState
        }
        state.value = HistoryUiState.Loading
        viewModelScope.launch {
            state.value = try {
                // The flags are passed in the order isDisawar, isWinning, which is the reverse of
                // this method's parameters.
                HistoryUiState.Success(apiService.getBidHistory(phone, from, to, isDisawar, isWinning))
            } catch (e: Exception) {
                // A failure lands only in the selected state, so the other three keep their lists.
                HistoryUiState.Error(e.message ?: "Could not load history")
            }
        }
    }
}
