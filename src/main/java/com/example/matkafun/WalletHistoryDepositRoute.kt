/*
 * Shows the wallet history screen filtered to deposits, taking the phone number from this back
 * stack entry's arguments and leaving by popping the back stack.
 */
package com.example.matkafun

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.matkafun.data.api.RetrofitClient
import com.example.matkafun.ui.screens.WalletHistoryScreen
import com.example.matkafun.viewmodel.WalletHistoryViewModel

@Composable
fun NavBackStackEntry.WalletHistoryDepositRoute(navController: NavHostController) {
    // A missing phoneNumber argument becomes an empty string, so the screen always gets a non-null
    // value.
    val phoneNumber = arguments?.getString("phoneNumber") ?: ""
    val walletHistoryViewModel: WalletHistoryViewModel = viewModel(factory = ViewModelFactory(RetrofitClient.apiService))

    WalletHistoryScreen(
        viewModel = walletHistoryViewModel,
        phoneNumber = phoneNumber,
        type = "deposit",
        onBack = { navController.popBackStack() }
    )
}
