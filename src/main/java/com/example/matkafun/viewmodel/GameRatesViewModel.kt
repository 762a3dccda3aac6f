/*
 * Loads the game rates for the main or Disawar markets and turns each raw map into a RateItem with
 * a badge color. Colors are assigned by position, cycling through a fixed palette, so the same
 * position always gets the same color.
 */
package com.example.matkafun.viewmodel

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.matkafun.data.api.ApiService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

data class RateItem(val name: String, val maxRate: String, val minRate: String, val color: Color)

sealed class GameRatesUiState {
    object Loading : GameRatesUiState()
    data class Success(val rates: List<RateItem>) : GameRatesUiState()
    data class Error(val message: String) : GameRatesUiState()
}

class GameRatesViewModel(private val apiService: ApiService) : ViewModel() {
    private val _uiState = MutableStateFlow<GameRatesUiState>(GameRatesUiState.Loading)
    val uiState: StateFlow<GameRatesUiState> = _uiState
    /**
     * There are five colors, so the sixth rate (index 5) takes 5 % 5 = 0, the first color again.
     */
    private val badgeColors = listOf(Color(0xFFE53935), Color(0xFF5836A5), Color(0xFF1E88E5), Color(0xFF43A047), Color(0xFFFB8C00))

    fun loadRates(isDisawar: Boolean) {
        _uiState.value = GameRatesUiState.Loading
        viewModelScope.launch {
            _uiState.value = try {
                // A missing name or rate key becomes an empty string rather than an error, so one
                // incomplete entry still shows up in the list.
                GameRatesUiState.Success(apiService.getRates(isDisawar).mapIndexed { i, rate ->
                    RateItem(rate["name"].orEmpty(), rate["maxRate"].orEmpty(), rate["minRate"].orEmpty(), badgeColors[i % badgeColors.size])
                })
            } catch (e: Exception) {
                GameRatesUiState.Error(e.message ?: "Could not load rates")
            }
        }
    }
}
