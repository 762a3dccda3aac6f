/*
 * Builds the bidding menu for a chosen game and session. The game name, session status and phone
 * number come from the back stack entry, and a WalletViewModel is obtained through
 * ViewModelFactory. BiddingMenuScreen gets one callback for going back and one for opening a
 * specific bid screen, which passes the same three arguments on.
 */
package com.example.matkafun

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.matkafun.data.api.RetrofitClient
import com.example.matkafun.ui.screens.BiddingMenuScreen
import com.example.matkafun.viewmodel.WalletViewModel

class BiddingMenuDestination(private val navController: NavHostController) {

    @Composable
    fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val gameName = backStackEntry.arguments?.getString("gameName") ?: ""
        val sessionStatus = backStackEntry.arguments?.getString("sessionStatus") ?: ""
        val phoneNumber = backStackEntry.arguments?.getString("phoneNumber") ?: ""
        // Use ViewModelFactory directly
        val factory = ViewModelFactory(RetrofitClient.apiService)
        val walletViewModel = viewModel<WalletViewModel>(
            factory = factory
        )
        BiddingMenuScreen(
            gameName = gameName,
            sessionStatus = sessionStatus,
            phoneNumber = phoneNumber,
            viewModel = walletViewModel,
            onBack = { navController.popBackStack() },
            onNavigateToGame = { gameType ->
                // Map the selected game type to its bidding route prefix
                val route = when (gameType) {
                    "Jodi" -> "jodiBid"
                    "Single Pana" -> "single_pana"
                    "Double Pana" -> "double_pana"
                    "Triple Pana" -> "triple_pana"
                    "Single Digit" -> "singleDigit"
                    "SP DP TP" -> "sp_dp_tp"
                    "Odd Even" -> "odd_even"
                    "Half Sangam A" -> "half_sangam_a"
                    "Half Sangam B" -> "half_sangam_b"
                    "Full Sangam" -> "full_sangam"
                    "Red Bracket" -> "red_bracket"
                    else -> null
                }
                if (route != null) {
                    // The three arguments are appended as path segments after the route prefix.
                    // For example, "Odd Even" with game "G", status "S" and phone "P" gives
                    // "odd_even/G/S/P". A game type not in the table maps to null, so tapping it
                    // does nothing.
                    navController.navigate("$route/$gameName/$sessionStatus/$phoneNumber")
                }
            }
        )
    }
}
