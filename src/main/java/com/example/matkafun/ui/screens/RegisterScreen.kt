package com.example.matkafun.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.example.matkafun.ui.components.CustomTextField
import com.example.matkafun.viewmodel.AuthViewModel

@Composable
fun RegisterScreen(viewModel: AuthViewModel, onNavigateToLogin: () -> Unit, onRegisterSuccess: (String) -> Unit) {
    var name by remember { mutableStateOf("") }
    var phone by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    AuthForm(
        viewModel = viewModel,
        heading = "Create Account",
        buttonText = "Register",
        linkText = "Already have an account? Login",
        onLink = onNavigateToLogin,
        onSuccess = onRegisterSuccess,
        onSubmit = { viewModel.register(name.trim(), phone.trim(), password) }
    ) {
        CustomTextField(value = name, onValueChange = { name = it }, label = "Full Name", leadingIcon = Icons.Default.Person)
        AuthPhoneField(phone) { phone = it }
        AuthPasswordField(password) { password = it }
    }
}
