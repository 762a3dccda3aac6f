/*
 * Reads the game name and phone number from the navigation arguments and shows the Disawar game
 * menu. Each menu choice becomes a route that carries both values forward, and back pops the
 * current entry.
 */
package com.example.matkafun

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.matkafun.ui.screens.DisawarGameMenuScreen

internal class DisawarGameMenuRoute(private val navController: NavHostController) {

    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // A missing argument becomes an empty string. Both values are then built into each target
        // route as path segments, so game "G" and phone "P" give left_digit/G/P.
        val gameName = backStackEntry.arguments?.getString("gameName") ?: ""
        val phoneNumber = backStackEntry.arguments?.getString("phoneNumber") ?: ""
        DisawarGameMenuScreen(
            gameName = gameName,
            onBack = { navController.popBackStack() },
            onMenuClick = { type ->
                // Unknown menu types are ignored
                when (type) {
                    "Left Digit" ->
                        navController.navigate("left_digit/$gameName/$phoneNumber")
                    "Right Digit" ->
                        navController.navigate("right_digit/$gameName/$phoneNumber")
                    "Jodi" ->
                        navController.navigate("disawar_jodi/$gameName/$phoneNumber")
                }
            }
        )
    }
}
