/*
 * Serves as a NavHost destination: it reads three string arguments from the back stack entry, gets
 * bidding and wallet view models, and passes them with a pop-back callback to DoublePanaScreen.
 */
package com.example.matkafun

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.matkafun.data.api.RetrofitClient
import com.example.matkafun.ui.screens.DoublePanaScreen
import com.example.matkafun.viewmodel.BiddingViewModel
import com.example.matkafun.viewmodel.WalletViewModel

class DoublePanaDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Keys must match the route's argument names; a missing key or a null arguments bundle
        // gives an empty string, not null.
        val gameName = backStackEntry.arguments?.getString("gameName") ?: ""
        val sessionStatus = backStackEntry.arguments?.getString("sessionStatus") ?: ""
        val phoneNumber = backStackEntry.arguments?.getString("phoneNumber") ?: ""

        // viewModel reuses the instance held by the current ViewModelStoreOwner, so the factory
        // runs only when that view model is first created.
        val biddingViewModel: BiddingViewModel = viewModel(factory = ViewModelFactory(RetrofitClient.gameRepository))
        val walletViewModel: WalletViewModel = viewModel(factory = ViewModelFactory(RetrofitClient.apiService))

        DoublePanaScreen(
            gameName = gameName,
            sessionStatus = sessionStatus,
            phoneNumber = phoneNumber,
            biddingViewModel = biddingViewModel,
            walletViewModel = walletViewModel,
            onBackClick = { navController.popBackStack() }
        )
    }
}
