/*
 * Supplies the wallet menu destination. It reads the phone number from the route, gets a
 * WalletViewModel, and turns the menu keys that WalletMenuScreen reports into navigation calls.
 * Every target route carries the phone number, so the wallet screens that follow know which
 * account they serve.
 */
package com.example.matkafun

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.matkafun.data.api.RetrofitClient
import com.example.matkafun.ui.screens.WalletMenuScreen
import com.example.matkafun.viewmodel.WalletViewModel

class WalletMenuDestination(private val navController: NavHostController) {
    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        // If the argument is missing, the value is an empty string, and the routes built below
        // then end in a bare slash.
        val phoneNumber = backStackEntry.arguments?.getString("phoneNumber") ?: ""
        val walletViewModel: WalletViewModel = viewModel(
            factory = ViewModelFactory(RetrofitClient.apiService)
        )
        // Each known key maps to a route with the phone number appended. For example,
        // "withdraw_fund" with number 12345 navigates to "withdraw_fund/12345". Any unknown key
        // matches no branch, so nothing happens.
        WalletMenuScreen(
            phoneNumber = phoneNumber,
            walletViewModel = walletViewModel,
            onNavigate = { route ->
                when (route) {
                    "add_fund" -> navController.navigate("add_funds/$phoneNumber")
                    "withdraw_fund" -> navController.navigate("withdraw_fund/$phoneNumber")
                    "deposit_history" -> navController.navigate("deposit_history/$phoneNumber")
                    "withdraw_history" -> navController.navigate("withdraw_history/$phoneNumber")
                    "withdraw_method" -> navController.navigate("withdraw_method/$phoneNumber")
                }
            },
            onBack = { navController.popBackStack() }
        )
    }
}
