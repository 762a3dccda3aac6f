/*
 * Builds the add-funds screen for one navigation entry: it reads the phone number argument,
 * obtains a WalletViewModel through ViewModelFactory built on the shared Retrofit API service, and
 * passes both to AddFundsScreen. The screen's back action pops the navigation stack.
 */
package com.example.matkafun

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.matkafun.data.api.RetrofitClient
import com.example.matkafun.ui.screens.AddFundsScreen
import com.example.matkafun.viewmodel.WalletViewModel

class AddFundsDestination(private val navController: NavHostController) {

    @Composable
    fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // If the argument bundle or the key is missing, the phone number falls back to an empty
        // string rather than null.
        val phoneNumber = backStackEntry.arguments?.getString("phoneNumber") ?: ""
        // Use ViewModelFactory directly
        val factory = ViewModelFactory(RetrofitClient.apiService)
        val walletViewModel = viewModel<WalletViewModel>(
            factory = factory
        )
        AddFundsScreen(
            phoneNumber = phoneNumber,
            viewModel = walletViewModel,
            onBack = { navController.popBackStack() }
        )
    }
}
