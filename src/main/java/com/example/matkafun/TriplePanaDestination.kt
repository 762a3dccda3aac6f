/*
 * Serves as a NavHost destination that reads three string arguments from the back stack entry,
 * gets bidding and wallet view models, and passes them with a pop-back callback to
 * TriplePanaScreen.
 */
package com.example.matkafun

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.matkafun.data.api.RetrofitClient
import com.example.matkafun.ui.screens.TriplePanaScreen
import com.example.matkafun.viewmodel.BiddingViewModel
import com.example.matkafun.viewmodel.WalletViewModel

class TriplePanaDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Each read falls back to an empty string when the arguments bundle is null or the key is
        // absent from the route.
        val gameName = backStackEntry.arguments?.getString("gameName") ?: ""
        val sessionStatus = backStackEntry.arguments?.getString("sessionStatus") ?: ""
        val phoneNumber = backStackEntry.arguments?.getString("phoneNumber") ?: ""

        val biddingViewModel: BiddingViewModel = viewModel(factory = ViewModelFactory(RetrofitClient.gameRepository))
        val walletViewModel: WalletViewModel = viewModel(factory = ViewModelFactory(RetrofitClient.apiService))

        // Back clicks pop this entry off the navigation back stack, and the Boolean result of
        // popBackStack is discarded.
        TriplePanaScreen(
            gameName = gameName,
            sessionStatus = sessionStatus,
            phoneNumber = phoneNumber,
            biddingViewModel = biddingViewModel,
            walletViewModel = walletViewModel,
            onBackClick = { navController.popBackStack() }
        )
    }
}
