/*
 * Renders the withdraw-method destination: the phone number from the back-stack entry and a
 * profile view model go to the screen with two navigation callbacks, one pushing the bank
 * withdrawal route for the same phone and one popping back.
 */
package com.example.matkafun

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.matkafun.data.api.RetrofitClient
import com.example.matkafun.ui.screens.WithdrawMethodScreen
import com.example.matkafun.viewmodel.ProfileViewModel

// Destination content for choosing a withdraw method; choosing the bank option opens the bank details screen.
class WithdrawMethodRoute(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val phone = backStackEntry.arguments?.getString("phoneNumber") ?: ""
        val profileViewModel: ProfileViewModel = viewModel(factory = ViewModelFactory(RetrofitClient.apiService))
        // The phone is written into the path so the bank destination receives the same number as
        // its own phoneNumber argument.
        val onBankSelected = { navController.navigate("withdraw_bank/$phone"); Unit }
        val onBack = { navController.popBackStack(); Unit }
        WithdrawMethodScreen(phone, profileViewModel, onBankSelected, onBack)
    }
}
