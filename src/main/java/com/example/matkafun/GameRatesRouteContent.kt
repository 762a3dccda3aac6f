package com.example.matkafun

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.matkafun.data.api.RetrofitClient
import com.example.matkafun.ui.screens.GameRatesScreen
import com.example.matkafun.viewmodel.GameRatesViewModel

class GameRatesRouteContent(
    private val navController: NavHostController
) {
    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        // Read but not passed on to the screen
        val phoneNumber = backStackEntry.arguments?.getString("phoneNumber") ?: ""
        // The ViewModel is kept per back stack entry and reused across recompositions.
        val ratesViewModel: GameRatesViewModel = viewModel(
            factory = ViewModelFactory(RetrofitClient.apiService)
        )
        // Main-market rates; the wallet balance is fixed here rather than read from the route, so
        // the screen always shows "₹0".
        GameRatesScreen(
            viewModel = ratesViewModel,
            isDisawar = false,
            walletBalance = "₹0",
            onBack = { 
                navController.popBackStack() 
            }
        )
    }
}
