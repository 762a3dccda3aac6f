package com.example.matkafun

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.matkafun.data.api.RetrofitClient
import com.example.matkafun.ui.screens.WithdrawBankScreen
import com.example.matkafun.viewmodel.ProfileViewModel
import com.example.matkafun.viewmodel.WalletViewModel

// Destination content for bank withdrawal; the form is prefilled with the bank details stored in the user profile.
class WithdrawBankRoute(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val phone = backStackEntry.arguments?.getString("phoneNumber") ?: ""
        val profileViewModel: ProfileViewModel = viewModel(factory = ViewModelFactory(RetrofitClient.apiService))
        // viewModel keys each model by its class, so the profile and wallet models stay separate
        // instances.
        val walletViewModel: WalletViewModel = viewModel(factory = ViewModelFactory(RetrofitClient.apiService))
        // The profile is loaded here; the form is prefilled once it arrives, and a null map leaves
        // every field empty.
        LaunchedEffect(phone) { profileViewModel.fetchProfile(phone) }
        val userData = profileViewModel.userData.collectAsState().value
        // Values go through toString, so non-string entries still prefill; a missing key gives an
        // empty string.
        val initialBankName = userData?.get("bank_name")?.toString() ?: ""
        val initialAccount = userData?.get("bank_account")?.toString() ?: ""
        val initialIfsc = userData?.get("bank_ifsc")?.toString() ?: ""
        val initialHolder = userData?.get("bank_holder")?.toString() ?: ""
        val onBack = { navController.popBackStack(); Unit }
        WithdrawBankScreen(phone, walletViewModel, initialBankName, initialAccount, initialIfsc, initialHolder, onBack)
    }
}
