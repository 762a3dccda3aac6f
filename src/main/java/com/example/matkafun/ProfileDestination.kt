/*
 * Builds the profile screen: the phone number from the back stack entry and a ProfileViewModel
 * from ViewModelFactory go to ProfileScreen, whose back action pops the navigation stack.
 */
package com.example.matkafun

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.matkafun.data.api.RetrofitClient
import com.example.matkafun.ui.screens.ProfileScreen
import com.example.matkafun.viewmodel.ProfileViewModel

class ProfileDestination(private val navController: NavHostController) {

    @Composable
    fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val phoneNumber = backStackEntry.arguments?.getString("phoneNumber") ?: ""
        // Use ViewModelFactory directly
        val factory = ViewModelFactory(RetrofitClient.apiService)
        // viewModel() keeps one instance per ViewModelStoreOwner, here the current navigation
        // entry. The factory is used only the first time, and the same ProfileViewModel survives
        // recomposition.
        val profileViewModel = viewModel<ProfileViewModel>(
            factory = factory
        )
        ProfileScreen(
            phoneNumber = phoneNumber,
            viewModel = profileViewModel,
            onBack = { navController.popBackStack() }
        )
    }
}
