/*
 * Loads the Disawar market list through the shared load helper in HomeViewModel.kt, using the same
 * HomeState type as the main market list.
 */
package com.example.matkafun.viewmodel

import androidx.lifecycle.ViewModel
import com.example.matkafun.data.api.GameRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DisawarViewModel(private val gameRepository: GameRepository) : ViewModel() {
    private val _disawarState = MutableStateFlow<HomeState>(HomeState.Loading)
    val disawarState: StateFlow<HomeState> = _disawarState

    fun fetchDisawarGames() = load(_disawarState, gameRepository, disawar = true)
}
