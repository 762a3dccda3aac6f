/*
 * Renders the withdraw-fund destination: it reads the phone number from the back-stack entry,
 * obtains a wallet view model built from the shared API service, and passes both to the screen
 * with a back action that pops the navigation stack.
 */
package com.example.matkafun

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.matkafun.data.api.RetrofitClient
import com.example.matkafun.ui.screens.WithdrawFundScreen
import com.example.matkafun.viewmodel.WalletViewModel

// Destination content for the withdraw-fund screen; the phone number comes from the route arguments.
class WithdrawFundRoute(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // A missing arguments bundle or phoneNumber key becomes an empty string, which is passed
        // on unchanged.
        val phone = backStackEntry.arguments?.getString("phoneNumber") ?: ""
        val walletViewModel: WalletViewModel = viewModel(factory = ViewModelFactory(RetrofitClient.apiService))
        // The trailing Unit makes this lambda a () -> Unit instead of returning popBackStack's
        // Boolean result.
        val onBack = { navController.popBackStack(); Unit }
        WithdrawFundScreen(phone, walletViewModel, onBack)
    }
}
