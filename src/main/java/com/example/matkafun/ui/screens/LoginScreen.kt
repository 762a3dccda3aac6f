package com.example.matkafun.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.matkafun.R
import com.example.matkafun.ui.components.CustomTextField
import com.example.matkafun.ui.theme.primaryRed
import com.example.matkafun.viewmodel.AuthState
import com.example.matkafun.viewmodel.AuthViewModel

@Composable
fun LoginScreen(viewModel: AuthViewModel, onNavigateToRegister: () -> Unit, onLoginSuccess: (String) -> Unit) {
    var phone by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    AuthForm(
        viewModel = viewModel,
        heading = "Welcome Back",
        buttonText = "Login",
        linkText = "Don't have an account? Register",
        onLink = onNavigateToRegister,
        onSuccess = onLoginSuccess,
        onSubmit = { viewModel.login(phone.trim(), password) }
    ) {
        AuthPhoneField(phone) { phone = it }
        AuthPasswordField(password) { password = it }
    }
}

@Composable
internal fun AuthPhoneField(value: String, onChange: (String) -> Unit) =
    CustomTextField(value = value, onValueChange = onChange, label = "Phone Number", leadingIcon = Icons.Default.Phone, keyboardType = KeyboardType.Phone)

@Composable
internal fun AuthPasswordField(value: String, onChange: (String) -> Unit) =
    CustomTextField(value = value, onValueChange = onChange, label = "Password", leadingIcon = Icons.Default.Lock, isPassword = true)

// Red header, the fields, the error text, the submit button and the link: shared by login and register.
@Composable
internal fun AuthForm(
    viewModel: AuthViewModel,
    heading: String,
    buttonText: String,
    linkText: String,
    onLink: () -> Unit,
    onSuccess: (String) -> Unit,
    onSubmit: () -> Unit,
    fields: @Composable ColumnScope.() -> Unit
) {
    val state by viewModel.authState.collectAsState()
    LaunchedEffect(state) {
        (state as? AuthState.Success)?.let {
            onSuccess(it.phone)
            viewModel.resetState()
        }
    }
    Scaffold(containerColor = Color(0xFFF5F6FA)) { padding ->
        Column(
            modifier = Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(primaryRed, RoundedCornerShape(bottomStart = 32.dp, bottomEnd = 32.dp))
                    .padding(vertical = 28.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(painter = painterResource(R.drawable.logo), contentDescription = "Logo", modifier = Modifier.size(90.dp))
                Spacer(modifier = Modifier.height(10.dp))
                Text(heading, color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold)
            }
            Column(
                modifier = Modifier.fillMaxWidth().padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                fields()
                (state as? AuthState.Error)?.let {
                    Text(it.message, color = Color.Red, fontSize = 14.sp)
                }
                Button(
                    onClick = onSubmit,
                    enabled = state !is AuthState.Loading,
                    modifier = Modifier.fillMaxWidth().height(50.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = primaryRed)
                ) {
                    Text(buttonText, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                }
                Text(
                    linkText,
                    modifier = Modifier.clickable { onLink() }.padding(8.dp),
                    color = primaryRed,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    }
}
