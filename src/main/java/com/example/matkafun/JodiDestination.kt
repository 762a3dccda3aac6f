/*
 * Registers the jodiBid destination in the navigation graph. When it is shown, it reads three
 * string path arguments from the back-stack entry and gets a bidding view model and a wallet view
 * model through factories. It then passes all of these to JodiScreen, whose back action pops this
 * entry.
 */
package com.example.matkafun

import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.example.matkafun.data.api.RetrofitClient
import com.example.matkafun.ui.screens.JodiScreen
import com.example.matkafun.viewmodel.BiddingViewModel
import com.example.matkafun.viewmodel.WalletViewModel

fun NavGraphBuilder.JodiDestination(navController: NavHostController) {
    // The placeholders in the route must match the navArgument names. Navigating to
    // "jodiBid/G/S/P" yields gameName "G", sessionStatus "S" and phoneNumber "P".
    composable(
        route = "jodiBid/{gameName}/{sessionStatus}/{phoneNumber}",
        arguments = listOf(
            navArgument("gameName") { type = NavType.StringType },
            navArgument("sessionStatus") { type = NavType.StringType },
            navArgument("phoneNumber") { type = NavType.StringType }
        )
    ) { backStackEntry ->

        val gameName = backStackEntry.arguments?.getString("gameName") ?: ""
        // Each argument falls back to an empty string if the arguments bundle or the key is
        // missing.
        val sessionStatus = backStackEntry.arguments?.getString("sessionStatus") ?: ""
        val phoneNumber = backStackEntry.arguments?.getString("phoneNumber") ?: ""

        // Create BiddingViewModel using factory
        val biddingFactory = ViewModelFactory(RetrofitClient.gameRepository)
        // viewModel scopes the instance to this back-stack entry, so the factory is used only on
        // first creation and later recompositions reuse that instance.
        val biddingViewModel: BiddingViewModel = viewModel(factory = biddingFactory)

        // Create WalletViewModel using factory
        val walletFactory = ViewModelFactory(RetrofitClient.apiService)
        // The store keys view models by class, so this instance is separate from the bidding one
        // in the same entry.
        val walletViewModel: WalletViewModel = viewModel(factory = walletFactory)

        JodiScreen(
            gameName = gameName,
            sessionStatus = sessionStatus,
            phoneNumber = phoneNumber,
            biddingViewModel = biddingViewModel,
            walletViewModel = walletViewModel,
            onBack = { navController.popBackStack() }
        )
    }
}
