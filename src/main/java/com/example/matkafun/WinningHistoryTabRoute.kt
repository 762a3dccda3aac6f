/*
 * Shows the Disawar winning history. It passes the phone number argument and a HistoryViewModel,
 * made through ViewModelFactory over RetrofitClient.apiService, to WinningHistoryScreen with
 * isDisawar set to true. Back pops the navigation stack.
 */
package com.example.matkafun

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.matkafun.data.api.RetrofitClient
import com.example.matkafun.ui.screens.WinningHistoryScreen
import com.example.matkafun.viewmodel.HistoryViewModel

class WinningHistoryTabRoute(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val selectedPhoneNumber =
            backStackEntry.arguments?.getString("phoneNumber").orEmpty()
        val factory = ViewModelFactory(RetrofitClient.apiService)
        // viewModel() is keyed by class in the current ViewModelStoreOwner, so the factory is used
        // only when that owner holds no HistoryViewModel yet.
        val historyViewModel: HistoryViewModel = viewModel(factory = factory)

        WinningHistoryScreen(
            viewModel = historyViewModel,
            phoneNumber = selectedPhoneNumber,
            isDisawar = true,
            onBack = {
                navController.popBackStack()
            }
        )
    }
}
