/*
 * Supplies the privacy policy destination, which shows only static screen content and has no view
 * model or route arguments.
 */
package com.example.matkafun

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.matkafun.ui.screens.PrivacyPolicyScreen

class PrivacyPolicyDestination(private val navController: NavHostController) {
    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        // Back pops the stack.
        PrivacyPolicyScreen(
            onBackClick = { navController.popBackStack() }
        )
    }
}
