/*
 * Loads the main market list into a HomeState flow and defines the load helper that both this view
 * model and the Disawar one call with their own flow and flag.
 */
package com.example.matkafun.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.matkafun.data.api.GameRepository
import com.example.matkafun.data.models.GameModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

sealed class HomeState {
    object Loading : HomeState()
    data class Success(val games: List<GameModel>) : HomeState()
    data class Error(val message: String) : HomeState()
}

class HomeViewModel(private val gameRepository: GameRepository) : ViewModel() {
    private val _homeState = MutableStateFlow<HomeState>(HomeState.Loading)
    val homeState: StateFlow<HomeState> = _homeState

    fun fetchGames(phone: String) = load(_homeState, gameRepository, disawar = false)
}

// Shared by the main and Disawar market lists.
internal fun ViewModel.load(state: MutableStateFlow<HomeState>, repository: GameRepository, disawar: Boolean) {
    // Resetting to Loading first means a refresh shows progress instead of the earlier list.
    state.value = HomeState.Loading
    // The coroutine runs in the receiving view model's scope, so clearing that view model cancels
    // the load.
    viewModelScope.launch {
        state.value = try {
            HomeState.Success(repository.getGames(disawar))
        } catch (e: Exception) {
            // A null exception message falls back to the fixed text.
            HomeState.Error(e.message ?: "Could not load markets")
        }
    }
}
