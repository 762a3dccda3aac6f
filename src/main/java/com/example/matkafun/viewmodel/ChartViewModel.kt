/*
 * Loads the result chart rows for one game and exposes them as Loading, Success or Error. Each
 * call resets the state to Loading first, so rows from an earlier game are not shown while the new
 * ones load.
 */
package com.example.matkafun.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.matkafun.data.api.ApiService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

data class ChartEntry(val date: String = "", val result: String = "")

sealed class ChartUiState {
    object Loading : ChartUiState()
    data class Success(val rows: List<ChartEntry>) : ChartUiState()
    data class Error(val message: String) : ChartUiState()
}

class ChartViewModel(private val apiService: ApiService) : ViewModel() {
    private val _chartState = MutableStateFlow<ChartUiState>(ChartUiState.Loading)
    val chartState: StateFlow<ChartUiState> = _chartState

    fun loadChart(gameName: String) {
        _chartState.value = ChartUiState.Loading
        viewModelScope.launch {
            _chartState.value = try {
                // Each call launches its own coroutine, so with overlapping calls whichever
                // finishes last sets the state.
                ChartUiState.Success(apiService.getChart(gameName))
            } catch (e: Exception) {
                ChartUiState.Error(e.message ?: "Could not load chart")
            }
        }
    }
}
