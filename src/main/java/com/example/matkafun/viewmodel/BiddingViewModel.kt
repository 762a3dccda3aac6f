/*
 * Collects bids in a pending list that the bidding screen edits, then sends the whole list in one
 * repository call and reports the result through a separate state flow. The list and the
 * submission state are independent. A successful submit leaves the pending list as it is, so the
 * caller empties it with clearBids and returns the state to Idle with resetState.
 */
package com.example.matkafun.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.matkafun.data.api.GameRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

data class PendingBid(val gameType: String, val session: String, val digit: String, val points: String)

sealed class BiddingState {
    object Idle : BiddingState()
    object Loading : BiddingState()
    object Success : BiddingState()
    data class Error(val message: String) : BiddingState()
}

class BiddingViewModel(private val gameRepository: GameRepository) : ViewModel() {
    private val _pendingBids = MutableStateFlow<List<PendingBid>>(emptyList())
    val pendingBids: StateFlow<List<PendingBid>> = _pendingBids
    private val _biddingState = MutableStateFlow<BiddingState>(BiddingState.Idle)
    val biddingState: StateFlow<BiddingState> = _biddingState

    fun addBid(bid: PendingBid) {
        // A new list is built instead of changing the old one, so the flow sees a different value
        // and emits it; duplicate bids are kept.
        _pendingBids.value = _pendingBids.value + bid
    }

    fun removeBid(index: Int) {
        // Removing index 1 from [a, b, c] leaves [a, c]; an index outside the list removes
        // nothing.
        _pendingBids.value = _pendingBids.value.filterIndexed { i, _ -> i != index }
    }

    fun clearBids() {
        _pendingBids.value = emptyList()
    }

    fun resetState() {
        _biddingState.value = BiddingState.Idle
    }

    fun submitBids(phone: String, gameName: String, isDisawar: Boolean) {
        _biddingState.value = BiddingState.Loading
        viewModelScope.launch {
            _biddingState.value = try {
                // The list is read once, as it is at this moment, so bids added while the request
                // runs are not sent.
                val answer = gameRepository.placeBids(phone, gameName, isDisawar, _pendingBids.value)
                if (answer["status"] == true) BiddingState.Success
                else BiddingState.Error(answer["message"]?.toString() ?: "Bid failed")
            } catch (e: Exception) {
                BiddingState.Error(e.message ?: "Bid failed")
            }
        }
    }
}
