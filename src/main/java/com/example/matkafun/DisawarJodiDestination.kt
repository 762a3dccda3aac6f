/*
 * Supplies the navigation destination for the Disawar Jodi screen. It reads the phone number and
 * game name from the back-stack entry, gets bidding and wallet view models, and passes them to
 * DisawarJodiScreen along with a back action that pops the navigation stack.
 */
package com.example.matkafun

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.matkafun.data.api.RetrofitClient
import com.example.matkafun.ui.screens.DisawarJodiScreen
import com.example.matkafun.viewmodel.BiddingViewModel
import com.example.matkafun.viewmodel.WalletViewModel

class DisawarJodiDestination(private val navController: NavHostController) {

    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        // If the argument bundle or a key is missing, the value becomes an empty string, so the
        // screen always receives non-null text.
        val phoneNumber = backStackEntry.arguments?.getString("phoneNumber") ?: ""
        val gameName = backStackEntry.arguments?.getString("gameName") ?: ""

        // viewModel() returns the instance the current ViewModelStoreOwner already holds, so the
        // factory is used only the first time and recomposition keeps the same state.
        val biddingViewModel: BiddingViewModel = viewModel(
            factory = ViewModelFactory(RetrofitClient.gameRepository)
        )
        val walletViewModel: WalletViewModel = viewModel(
            factory = ViewModelFactory(RetrofitClient.apiService)
        )

        DisawarJodiScreen(
            gameName = gameName,
            phoneNumber = phoneNumber,
            biddingViewModel = biddingViewModel,
            walletViewModel = walletViewModel,
            onBackClick = { navController.popBackStack() }
        )
    }
}
