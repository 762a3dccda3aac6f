/*
 * Builds the Half Sangam A screen from a navigation back-stack entry. It takes gameName,
 * sessionStatus and phoneNumber from the entry's arguments and creates bidding and wallet view
 * models via ViewModelFactory. It passes them with a stack-popping back callback to
 * HalfSangamAScreen.
 */
package com.example.matkafun

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.matkafun.data.api.RetrofitClient
import com.example.matkafun.ui.screens.HalfSangamAScreen
import com.example.matkafun.viewmodel.BiddingViewModel
import com.example.matkafun.viewmodel.WalletViewModel

/**
 * The only use of navController is the back callback built inside invoke.
 */
class HalfSangamARoute(
    private val navController: NavHostController
) {
    @Composable
    operator fun AnimatedContentScope.invoke(
        backStackEntry: NavBackStackEntry
    ) {
        /* ---------- ARGS ---------- */
        val gameName = backStackEntry.arguments?.getString("gameName") ?: ""
        val sessionStatus = backStackEntry.arguments?.getString("sessionStatus") ?: ""
        // Each argument is read independently, so one absent key (for example phoneNumber) becomes
        // "" without affecting the others.
        val phoneNumber = backStackEntry.arguments?.getString("phoneNumber") ?: ""

        /* ---------- VIEW MODELS ---------- */
        val biddingViewModel: BiddingViewModel = viewModel(
            factory = ViewModelFactory(RetrofitClient.gameRepository)
        )

        // viewModel() returns the instance already held by the current ViewModelStoreOwner, so
        // recompositions reuse it instead of building a new one.
        val walletViewModel: WalletViewModel = viewModel(
            factory = ViewModelFactory(RetrofitClient.apiService)
        )

        /* ---------- BACK ---------- */
        val onBack = remember(navController) {
            {
                // remember keyed on navController keeps one lambda across recompositions and
                // rebuilds it only if a different controller is passed.
                navController.popBackStack()
                Unit
            }
        }

        /* ---------- SCREEN ---------- */
        HalfSangamAScreen(
            gameName = gameName,
            sessionStatus = sessionStatus,
            phoneNumber = phoneNumber,
            biddingViewModel = biddingViewModel,
            walletViewModel = walletViewModel,
            onBack = onBack
        )
    }
}
