/*
 * Builds the left digit screen for one game and phone number, both read from the navigation
 * arguments. It gets two view models through the same ViewModelFactory type: bidding, backed by
 * the game repository, and wallet, backed by the API service.
 */
package com.example.matkafun

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.matkafun.data.api.RetrofitClient
import com.example.matkafun.ui.screens.LeftDigitScreen
import com.example.matkafun.viewmodel.BiddingViewModel
import com.example.matkafun.viewmodel.WalletViewModel

internal class LeftDigitRoute(private val navController: NavHostController) {

    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // An absent argument becomes an empty string, so the screen always gets non-null text.
        val gameName    = backStackEntry.arguments?.getString("gameName")    ?: ""
        val phoneNumber = backStackEntry.arguments?.getString("phoneNumber") ?: ""

        // viewModel() keys each instance by its class within the current store owner. The bidding
        // and wallet instances therefore stay separate and survive recomposition.
        val biddingViewModel: BiddingViewModel = viewModel(
            factory = ViewModelFactory(RetrofitClient.gameRepository)
        )
        val walletViewModel: WalletViewModel = viewModel(
            factory = ViewModelFactory(RetrofitClient.apiService)
        )

        LeftDigitScreen(
            gameName         = gameName,
            phoneNumber      = phoneNumber,
            biddingViewModel = biddingViewModel,
            walletViewModel  = walletViewModel,
            onBack           = { navController.popBackStack() }
        )
    }
}
