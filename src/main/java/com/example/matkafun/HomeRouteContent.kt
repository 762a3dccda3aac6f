/*
 * Shows the chart list in main-market mode. It reads phoneNumber from the route, builds a
 * HomeViewModel from RetrofitClient.gameRepository, and passes it to ChartsListScreen with
 * isDisawar set to false.
 */
package com.example.matkafun

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.matkafun.data.api.RetrofitClient
import com.example.matkafun.ui.screens.ChartsListScreen
import com.example.matkafun.viewmodel.HomeViewModel

class HomeRouteContent(
    private val navController: NavHostController
) {
    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        val phoneNumber = backStackEntry.arguments?.getString("phoneNumber") ?: ""
        val homeViewModel: HomeViewModel = viewModel(
            factory = ViewModelFactory(RetrofitClient.gameRepository)
        )
        // The trailing "/false" opens the chart table outside Disawar mode; game "A" with phone
        // "123" gives "chart_table/A/123/false".
        ChartsListScreen(
            phoneNumber = phoneNumber,
            isDisawar = false,
            homeViewModel = homeViewModel,
            onBack = { 
                navController.popBackStack() 
            },
            onNavigateToChart = { gameName -> 
                navController.navigate("chart_table/" + gameName + "/" + phoneNumber + "/false")
            }
        )
    }
}
