/*
 * Fetches the user's profile as a raw map keyed by the server's field names; the withdraw screen
 * reads its bank fields from it.
 */
package com.example.matkafun.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.matkafun.data.api.ApiService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ProfileViewModel(private val apiService: ApiService) : ViewModel() {
    private val _userData = MutableStateFlow<Map<String, Any>?>(null)
    val userData: StateFlow<Map<String, Any>?> = _userData

    fun fetchProfile(phone: String) {
        viewModelScope.launch {
            try {
                // Failures are dropped silently, so userData keeps its last value, which is null
                // until the first success.
                _userData.value = apiService.getProfile(phone)
            } catch (_: Exception) {
            }
        }
    }
}
