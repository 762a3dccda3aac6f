/*
 * Serves as a NavHost destination that reads three string arguments from the back stack entry,
 * gets bidding and wallet view models, and passes them with a pop-back callback to
 * SinglePanaScreen.
 */
package com.example.matkafun

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.matkafun.data.api.RetrofitClient
import com.example.matkafun.ui.screens.SinglePanaScreen
import com.example.matkafun.viewmodel.BiddingViewModel
import com.example.matkafun.viewmodel.WalletViewModel

class SinglePanaDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Absent arguments or a key not declared in the route fall back to an empty string, so the
        // screen never receives null.
        val gameName = backStackEntry.arguments?.getString("gameName") ?: ""
        val sessionStatus = backStackEntry.arguments?.getString("sessionStatus") ?: ""
        val phoneNumber = backStackEntry.arguments?.getString("phoneNumber") ?: ""

        // Repeated recompositions get the same view models from the current ViewModelStoreOwner;
        // each factory is consulted only when that owner holds none yet.
        val biddingViewModel: BiddingViewModel = viewModel(factory = ViewModelFactory(RetrofitClient.gameRepository))
        val walletViewModel: WalletViewModel = viewModel(factory = ViewModelFactory(RetrofitClient.apiService))

        SinglePanaScreen(
            gameName = gameName,
            sessionStatus = sessionStatus,
            phoneNumber = phoneNumber,
            biddingViewModel = biddingViewModel,
            walletViewModel = walletViewModel,
            onBackClick = { navController.popBackStack() }
        )
    }
}
