package com.example.matkafun.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.matkafun.ui.theme.primaryRed
import com.example.matkafun.viewmodel.ProfileViewModel

@Composable
fun ProfileScreen(phoneNumber: String, viewModel: ProfileViewModel, onBack: () -> Unit) {
    val user by viewModel.userData.collectAsState()
    LaunchedEffect(phoneNumber) { viewModel.fetchProfile(phoneNumber) }
    fun field(key: String) = user?.get(key)?.toString()?.takeIf { it.isNotBlank() } ?: "-"
    Scaffold(
        containerColor = Color(0xFFF5F6FA),
        topBar = { BackTitleBar("My Profile", onBack) }
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(14.dp)).padding(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(modifier = Modifier.size(72.dp).background(primaryRed, CircleShape), contentAlignment = Alignment.Center) {
                    Icon(Icons.Default.Person, contentDescription = null, modifier = Modifier.size(44.dp), tint = Color.White)
                }
                Spacer(modifier = Modifier.height(12.dp))
                Text(field("name"), color = Color(0xFF1A1D2E), fontSize = 20.sp, fontWeight = FontWeight.Bold)
                Text(user?.get("phone")?.toString()?.takeIf { it.isNotBlank() } ?: phoneNumber, color = Color.Gray, fontSize = 15.sp)
            }
            Column(modifier = Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(14.dp)).padding(20.dp)) {
                Text("Bank Details", color = primaryRed, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                listOf(
                    "Bank Name" to "bank_name",
                    "Account Number" to "bank_account",
                    "IFSC Code" to "bank_ifsc",
                    "Account Holder" to "bank_holder"
                ).forEach { (label, key) ->
                    Row(modifier = Modifier.fillMaxWidth().padding(top = 12.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                        Text(label, color = Color.Gray, fontSize = 14.sp)
                        Text(field(key), color = Color(0xFF1A1D2E), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                    }
                }
            }
        }
    }
}
