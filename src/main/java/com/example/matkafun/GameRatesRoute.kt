/*
 * Shows the game rates screen with a rates view model built from the shared API service. It passes
 * fixed values for the two middle parameters and a back callback that pops the stack.
 */
package com.example.matkafun

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.matkafun.data.api.RetrofitClient
import com.example.matkafun.ui.screens.GameRatesScreen
import com.example.matkafun.viewmodel.GameRatesViewModel

internal class GameRatesRoute(private val navController: NavHostController) {

    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        val phoneNumber = backStackEntry.arguments?.getString("phoneNumber")
        // viewModel() keeps the instance in the current store owner, so recomposition reuses it
        // instead of calling the factory again.
        val ratesViewModel: GameRatesViewModel = viewModel(
            factory = ViewModelFactory(RetrofitClient.apiService)
        )
        // The arguments are positional, so their order must match the parameter order of
        // GameRatesScreen.
        GameRatesScreen(
            ratesViewModel,
            true,
            "\u20b90",
            { navController.popBackStack() }
        )
    }
}
