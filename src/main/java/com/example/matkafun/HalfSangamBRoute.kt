/*
 * Builds the Half Sangam B screen for a navigation back-stack entry. It reads three string
 * arguments, defaulting each to "", and creates a bidding and a wallet view model through
 * ViewModelFactory. It wires them with a back callback that pops the stack into HalfSangamBScreen.
 */
package com.example.matkafun

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.matkafun.data.api.RetrofitClient
import com.example.matkafun.ui.screens.HalfSangamBScreen
import com.example.matkafun.viewmodel.BiddingViewModel
import com.example.matkafun.viewmodel.WalletViewModel

class HalfSangamBRoute(
    private val navController: NavHostController
) {
    /**
     * Declared as an operator extension on AnimatedContentScope, so it is invoked as route(entry)
     * from inside an animated navigation content lambda.
     */
    @Composable
    operator fun AnimatedContentScope.invoke(
        backStackEntry: NavBackStackEntry
    ) {
        /* ---------- ARGS ---------- */
        val gameName = backStackEntry.arguments?.getString("gameName") ?: ""
        val sessionStatus = backStackEntry.arguments?.getString("sessionStatus") ?: ""
        val phoneNumber = backStackEntry.arguments?.getString("phoneNumber") ?: ""

        /* ---------- VIEW MODELS ---------- */
        val biddingViewModel: BiddingViewModel = viewModel(
            factory = ViewModelFactory(RetrofitClient.gameRepository)
        )

        // Unlike the bidding view model, which gets RetrofitClient.gameRepository, this factory is
        // given RetrofitClient.apiService.
        val walletViewModel: WalletViewModel = viewModel(
            factory = ViewModelFactory(RetrofitClient.apiService)
        )

        /* ---------- BACK ---------- */
        val onBack = remember(navController) {
            {
                navController.popBackStack()
                // The trailing Unit discards popBackStack's Boolean result, so the callback type
                // is () -> Unit.
                Unit
            }
        }

        /* ---------- SCREEN ---------- */
        HalfSangamBScreen(
            gameName = gameName,
            sessionStatus = sessionStatus,
            phoneNumber = phoneNumber,
            biddingViewModel = biddingViewModel,
            walletViewModel = walletViewModel,
            onBack = onBack
        )
    }
}
