/*
 * Loads the list of offers into one flow and keeps a failure message in a second flow. The list
 * starts empty and the error starts null.
 */
package com.example.matkafun.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.matkafun.data.api.ApiService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

data class Offer(val title: String = "", val description: String = "")

class OfferViewModel(private val apiService: ApiService) : ViewModel() {
    private val _offers = MutableStateFlow<List<Offer>>(emptyList())
    val offers: StateFlow<List<Offer>> = _offers
    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error

    fun loadOffers() {
        viewModelScope.launch {
            try {
                // On failure the earlier list stays, and a later success does not reset the error
                // back to null.
                _offers.value = apiService.getOffers()
            } catch (e: Exception) {
                _error.value = e.message ?: "Could not load offers"
            }
        }
    }
}
