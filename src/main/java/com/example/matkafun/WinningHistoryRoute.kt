/*
 * Shows the winning history outside Disawar mode. It hands the phone number argument and a
 * HistoryViewModel, made through ViewModelFactory over RetrofitClient.apiService, to
 * WinningHistoryScreen, and back pops the navigation stack.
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

class WinningHistoryRoute(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // An absent argument becomes an empty string, so the screen gets an empty phone number
        // rather than null.
        val selectedPhoneNumber =
            backStackEntry.arguments?.getString("phoneNumber").orEmpty()
        val factory = ViewModelFactory(RetrofitClient.apiService)
        val historyViewModel: HistoryViewModel = viewModel(factory = factory)

        // The false isDisawar flag is the only input that sets this route apart from
        // WinningHistoryTabRoute, which passes true.
        WinningHistoryScreen(
            viewModel = historyViewModel,
            phoneNumber = selectedPhoneNumber,
            isDisawar = false,
            onBack = {
                navController.popBackStack()
            }
        )
    }
}
