/*
 * Adds the splash start screen. When it finishes, it routes to home with the stored phone number
 * if a session is logged in, and otherwise to register.
 */
package com.example.matkafun

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.example.matkafun.data.api.SessionManager
import com.example.matkafun.ui.screens.SplashScreen

fun NavGraphBuilder.SplashDestination(
    sessionManager: SessionManager,
    navController: NavHostController
) {
    composable("splash") {
        SplashScreen {
            if (sessionManager.isLoggedIn()) {
                // If no phone number is stored, the route gets an empty segment.
                val phone = sessionManager.getPhoneNumber() ?: ""
                navController.navigate("home/$phone") {
                    // Removing splash inclusively means that pressing back never returns to it.
                    popUpTo("splash") { inclusive = true }
                }
            } else {
                navController.navigate("register") {
                    popUpTo("splash") { inclusive = true }
                }
            }
        }
    }
}
