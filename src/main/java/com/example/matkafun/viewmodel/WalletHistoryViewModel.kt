/*
 * Loads one user's wallet transactions of a given type and exposes them as Loading, Success or
 * Error. Each call resets to Loading before the request.
 */
package com.example.matkafun.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.matkafun.data.api.ApiService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

data class WalletHistoryModel(
    val amount: String = "",
    val type: String = "",
    val status: String = "",
    val date: String = "",
    val remark: String = ""
) {
    /**
     * Only the exact lowercase "credit" counts; "Credit" or any other type is treated as not
     * credit.
     */
    val isCredit: Boolean get() = type == "credit"
}

sealed class WalletHistoryUiState {
    object Loading : WalletHistoryUiState()
    data class Success(val data: List<WalletHistoryModel>) : WalletHistoryUiState()
    data class Error(val message: String) : WalletHistoryUiState()
}

class WalletHistoryViewModel(private val apiService: ApiService) : ViewModel() {
    private val _state = MutableStateFlow<WalletHistoryUiState>(WalletHistoryUiState.Loading)
    val state: StateFlow<WalletHistoryUiState> = _state

    fun loadHistory(phone: String, type: String) {
        // The state starts as Loading and is set again on every call, so the old list is hidden
        // while a new type loads.
        _state.value = WalletHistoryUiState.Loading
        viewModelScope.launch {
            _state.value = try {
                WalletHistoryUiState.Success(apiService.getWalletHistory(phone, type))
            } catch (e: Exception) {
                WalletHistoryUiState.Error(e.message ?: "Could not load history")
            }
        }
    }
}
