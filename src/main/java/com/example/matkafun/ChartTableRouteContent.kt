/*
 * Builds the chart-table destination. It reads gameName, phoneNumber and isDisawar from the
 * back-stack entry's arguments, and a missing string becomes empty. It gets a ChartViewModel from
 * ViewModelFactory backed by RetrofitClient.apiService and passes everything to ChartTableScreen,
 * whose back action pops the navigation stack.
 */
package com.example.matkafun

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.matkafun.data.api.RetrofitClient
import com.example.matkafun.ui.screens.ChartTableScreen
import com.example.matkafun.viewmodel.ChartViewModel

class ChartTableRouteContent(
    private val navController: NavHostController
) {
    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        val gameName = backStackEntry.arguments?.getString("gameName") ?: ""
        val phoneNumber = backStackEntry.arguments?.getString("phoneNumber") ?: ""
        val isDisawarStr = backStackEntry.arguments?.getString("isDisawar")
        // toBoolean() gives true only for "true", ignoring case, so "1", "yes" or a missing
        // argument all give false.
        val isDisawar = isDisawarStr?.toBoolean() ?: false
        val chartViewModel: ChartViewModel = viewModel(
            factory = ViewModelFactory(RetrofitClient.apiService)
        )
        ChartTableScreen(
            viewModel = chartViewModel,
            phoneNumber = phoneNumber,
            gameName = gameName,
            isDisawar = isDisawar,
            onBack = { 
                navController.popBackStack() 
            }
        )
    }
}
