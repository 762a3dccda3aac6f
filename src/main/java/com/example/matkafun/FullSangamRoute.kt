/*
 * Turns a navigation back-stack entry into the Full Sangam screen. It reads three string arguments
 * from the entry and gets a bidding and a wallet view model through ViewModelFactory. It then
 * hands both to FullSangamScreen with a back callback that pops the navigation stack.
 */
package com.example.matkafun

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.matkafun.data.api.RetrofitClient
import com.example.matkafun.ui.screens.FullSangamScreen
import com.example.matkafun.viewmodel.BiddingViewModel
import com.example.matkafun.viewmodel.WalletViewModel

class FullSangamRoute(
    private val navController: NavHostController
) {
    /**
     * As an operator invoke extension on AnimatedContentScope, it can only be called as
     * route(entry) where such a scope is the receiver.
     */
    @Composable
    operator fun AnimatedContentScope.invoke(
        backStackEntry: NavBackStackEntry
    ) {
        /* ---------- ARGS ---------- */
        val gameName      = backStackEntry.arguments?.getString("gameName") ?: ""
        // A missing argument bundle or key falls back to "", so an entry without sessionStatus
        // still renders with sessionStatus = "".
        val sessionStatus = backStackEntry.arguments?.getString("sessionStatus") ?: ""
        val phoneNumber   = backStackEntry.arguments?.getString("phoneNumber") ?: ""

        /* ---------- VIEW MODELS ---------- */
        val biddingViewModel: BiddingViewModel = viewModel(
            factory = ViewModelFactory(RetrofitClient.gameRepository)
        )

        val walletViewModel: WalletViewModel = viewModel(
            factory = ViewModelFactory(RetrofitClient.apiService)
        )

        /* ---------- BACK ---------- */
        val onBack = remember(navController) {
            {
                navController.popBackStack()
                // popBackStack returns a Boolean, so ending with Unit makes the remembered lambda
                // a () -> Unit rather than () -> Boolean.
                Unit
            }
        }

        /* ---------- SCREEN ---------- */
        FullSangamScreen(
            gameName      = gameName,
            sessionStatus = sessionStatus,
            phoneNumber   = phoneNumber,
            biddingViewModel = biddingViewModel,
            walletViewModel  = walletViewModel,
            onBack = onBack
        )
    }
}
