/*
 * Registers the singleDigit destination. It pulls gameName, sessionStatus and phoneNumber from the
 * route path and obtains BiddingViewModel and WalletViewModel instances scoped to the back-stack
 * entry. It then renders SingleDigitScreen with them, and the screen's back callback removes this
 * entry from the stack.
 */
package com.example.matkafun

import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.example.matkafun.data.api.RetrofitClient
import com.example.matkafun.ui.screens.SingleDigitScreen
import com.example.matkafun.viewmodel.BiddingViewModel
import com.example.matkafun.viewmodel.WalletViewModel

fun NavGraphBuilder.SingleDigitDestination(navController: NavHostController) {
    // The route template and the navArgument list must use the same names. For example,
    // "singleDigit/A/B/C" maps A, B and C to the three arguments in order.
    composable(
        route = "singleDigit/{gameName}/{sessionStatus}/{phoneNumber}",
        arguments = listOf(
            navArgument("gameName") { type = NavType.StringType },
            navArgument("sessionStatus") { type = NavType.StringType },
            navArgument("phoneNumber") { type = NavType.StringType }
        )
    ) { backStackEntry ->

        val gameName = backStackEntry.arguments?.getString("gameName") ?: ""
        // If the bundle is null or the key is absent, an empty string is passed on instead of
        // null.
        val sessionStatus = backStackEntry.arguments?.getString("sessionStatus") ?: ""
        val phoneNumber = backStackEntry.arguments?.getString("phoneNumber") ?: ""

        // Create BiddingViewModel using factory
        val biddingFactory = ViewModelFactory(RetrofitClient.gameRepository)
        // The returned view model belongs to this back-stack entry, so it survives recomposition
        // and is cleared when the entry is popped.
        val biddingViewModel: BiddingViewModel = viewModel(factory = biddingFactory)

        // Create WalletViewModel using factory
        val walletFactory = ViewModelFactory(RetrofitClient.apiService)
        // The view model is keyed by its class, so it coexists with the bidding view model in the
        // same store.
        val walletViewModel: WalletViewModel = viewModel(factory = walletFactory)

        SingleDigitScreen(
            gameName = gameName,
            sessionStatus = sessionStatus,
            phoneNumber = phoneNumber,
            biddingViewModel = biddingViewModel,
            walletViewModel = walletViewModel,
            onBack = { navController.popBackStack() }
        )
    }
}
