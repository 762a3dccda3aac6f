/*
 * Shows the bid history for a navigation destination. It reads the phone number argument from the
 * back stack entry and gets a HistoryViewModel through ViewModelFactory over
 * RetrofitClient.apiService. Both go to BidHistoryScreen in non-winning Disawar mode. Back pops
 * the stack, and the wins action opens the Disawar winning history route for the same number.
 */
package com.example.matkafun

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.matkafun.data.api.RetrofitClient
import com.example.matkafun.ui.screens.BidHistoryScreen
import com.example.matkafun.viewmodel.HistoryViewModel

class BidHistoryRoute(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // If the bundle or the argument is missing, the value becomes an empty string, so the
        // screen never gets null.
        val selectedPhoneNumber =
            backStackEntry.arguments?.getString("phoneNumber").orEmpty()
        val factory = ViewModelFactory(RetrofitClient.apiService)
        val historyViewModel: HistoryViewModel = viewModel(factory = factory)

        BidHistoryScreen(
            viewModel = historyViewModel,
            phoneNumber = selectedPhoneNumber,
            isWinning = false,
            isDisawar = true,
            onBack = { navController.popBackStack() },
            onNavigateWins = {
                navController.navigate("disawar_winning_history/$selectedPhoneNumber")
            }
        )
    }
}
