/*
 * Shows the chart list in Disawar mode. It reads phoneNumber from the route arguments, builds a
 * DisawarViewModel from RetrofitClient.gameRepository, and hands it to ChartsListScreen with
 * isDisawar fixed to true.
 */
package com.example.matkafun

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.matkafun.data.api.RetrofitClient
import com.example.matkafun.ui.screens.ChartsListScreen
import com.example.matkafun.viewmodel.DisawarViewModel

class DisawarRouteContent(
    private val navController: NavHostController
) {
    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        val phoneNumber = backStackEntry.arguments?.getString("phoneNumber") ?: ""
        val disawarViewModel: DisawarViewModel = viewModel(
            factory = ViewModelFactory(RetrofitClient.gameRepository)
        )
        // Choosing a game navigates to a path built from game name, phone number and a fixed flag;
        // game "A" with phone "123" gives "chart_table/A/123/true".
        ChartsListScreen(
            phoneNumber = phoneNumber,
            isDisawar = true,
            disawarViewModel = disawarViewModel,
            onBack = { 
                navController.popBackStack() 
            },
            onNavigateToChart = { gameName -> 
                navController.navigate("chart_table/" + gameName + "/" + phoneNumber + "/true")
            }
        )
    }
}
