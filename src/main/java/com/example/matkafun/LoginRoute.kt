/*
 * Shows the login screen with an AuthViewModel built from the auth repository and session manager,
 * and turns its two callbacks into navigation: to the register route, or to home with the phone
 * number in the path.
 */
package com.example.matkafun

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.matkafun.data.api.RetrofitClient
import com.example.matkafun.data.api.SessionManager
import com.example.matkafun.ui.screens.LoginScreen
import com.example.matkafun.viewmodel.AuthViewModel

@Composable
fun NavBackStackEntry.LoginRoute(navController: NavHostController, sessionManager: SessionManager) {
    val authViewModel: AuthViewModel = viewModel(factory = ViewModelFactory(RetrofitClient.authRepository, sessionManager))
    LoginScreen(
        viewModel = authViewModel,
        onNavigateToRegister = { navController.navigate("register") },
        onLoginSuccess = { phoneNumber ->
            navController.navigate("home/$phoneNumber") {
                // Inclusive popping removes the login entry itself, so Back on home does not
                // return to login.
                popUpTo("login") { inclusive = true }
            }
        }
    )
}
