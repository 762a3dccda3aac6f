/*
 * Holds wallet data for one user and runs add-fund, withdraw and bank-detail requests. All three
 * requests go through one helper that sets the loading flag, stores the server's status and
 * message, and then refreshes the balance. message and success stay set until clearMessage resets
 * both.
 */
package com.example.matkafun.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.matkafun.data.api.ApiService
import com.example.matkafun.data.api.Json
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class WalletViewModel(private val apiService: ApiService) : ViewModel() {
    private val _walletData = MutableStateFlow<Map<String, Any>?>(null)
    val walletData: StateFlow<Map<String, Any>?> = _walletData
    /**
     * Starts as "0", and a failed fetch leaves the last known value in place.
     */
    private val _balance = MutableStateFlow("0")
    val balance: StateFlow<String> = _balance
    private val _message = MutableStateFlow<String?>(null)
    val message: StateFlow<String?> = _message
    private val _success = MutableStateFlow<Boolean?>(null)
    val success: StateFlow<Boolean?> = _success
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    fun fetchWalletBalance(phone: String) {
        viewModelScope.launch {
            try {
                val data = apiService.getWallet(phone)
                _walletData.value = data
                // A missing "balance" key gives "0".
                _balance.value = data["balance"]?.toString() ?: "0"
            } catch (_: Exception) {
            }
        }
    }

    /**
     * The amount is sent as the string it was typed as; no number check happens here.
     */
    fun addFund(phone: String, amount: String) = request(phone) { apiService.addFund(mapOf("phone" to phone, "amount" to amount)) }

    fun withdraw(phone: String, amount: String) = request(phone) { apiService.withdraw(mapOf("phone" to phone, "amount" to amount)) }

    fun saveBankDetails(phone: String, bankName: String, account: String, ifsc: String, holder: String) = request(phone) {
        apiService.saveBankDetails(
            mapOf("phone" to phone, "bank_name" to bankName, "bank_account" to account, "bank_ifsc" to ifsc, "bank_holder" to holder)
        )
    }

    fun clearMessage() {
        _message.value = null
        _success.value = null
    }

    // Sends one wallet request, keeps its answer for the screen and refreshes the balance.
    private fun request(phone: String, call: suspend () -> Json) {
        // Set synchronously, so the flag is true before the call returns.
        _isLoading.value = true
        viewModelScope.launch {
            try {
                val answer = call()
                // Only the Boolean true counts as success.
                _success.value = answer["status"] == true
                _message.value = answer["message"]?.toString()
                // fetchWalletBalance launches its own coroutine, so isLoading may turn false
                // before the new balance arrives; the balance is refreshed after a refusal too,
                // not only after a success.
                fetchWalletBalance(phone)
            } catch (e: Exception) {
                _success.value = false
                _message.value = e.message ?: "Request failed"
            }
            // Runs after both a completed call and a caught exception, so the flag does not stay
            // true.
            _isLoading.value = false
        }
    }
}
