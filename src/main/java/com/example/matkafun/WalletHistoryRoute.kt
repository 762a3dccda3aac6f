/*
 * Shows the wallet history for a navigation destination. It passes the phone number argument and a
 * WalletHistoryViewModel, made through ViewModelFactory over RetrofitClient.apiService, to
 * WalletHistoryScreen. The type is fixed to "passbook", and back pops the navigation stack.
 */
package com.example.matkafun

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.matkafun.data.api.RetrofitClient
import com.example.matkafun.ui.screens.WalletHistoryScreen
import com.example.matkafun.viewmodel.WalletHistoryViewModel

class WalletHistoryRoute(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val selectedPhoneNumber =
            backStackEntry.arguments?.getString("phoneNumber").orEmpty()
        val factory = ViewModelFactory(RetrofitClient.apiService)
        // viewModel() returns the instance that the current ViewModelStoreOwner already holds for
        // this class, so the factory runs only when there is no such instance yet.
        val walletHistoryViewModel: WalletHistoryViewModel = viewModel(factory = factory)

        WalletHistoryScreen(
            viewModel = walletHistoryViewModel,
            phoneNumber = selectedPhoneNumber,
            type = "passbook",
            onBack = {
                navController.popBackStack()
            }
        )
    }
}
