/*
 * Supplies the navigation destination for the offers screen. It gets an OfferViewModel built from
 * the API service and shows OfferScreen.
 */
package com.example.matkafun

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.matkafun.data.api.RetrofitClient
import com.example.matkafun.ui.screens.OfferScreen
import com.example.matkafun.viewmodel.OfferViewModel

class OfferDestination(private val navController: NavHostController) {
    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        val offerViewModel: OfferViewModel = viewModel(
            factory = ViewModelFactory(RetrofitClient.apiService)
        )
        // Pressing back pops the navigation stack and returns to the destination that opened the
        // offers.
        OfferScreen(viewModel = offerViewModel, onBackClick = { navController.popBackStack() })
    }
}
