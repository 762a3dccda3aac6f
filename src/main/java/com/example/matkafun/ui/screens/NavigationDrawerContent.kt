package com.example.matkafun.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.matkafun.R
import com.example.matkafun.data.api.SessionManager
import com.example.matkafun.data.api.TranslationService.translate
import com.example.matkafun.ui.components.ChartsDrawerItem
import com.example.matkafun.ui.components.DrawerItem
import com.example.matkafun.ui.components.HelpDrawerItem
import com.example.matkafun.ui.components.HistoryDrawerItem
import com.example.matkafun.ui.components.PrivacyDrawerItem
import com.example.matkafun.ui.components.ProfileDrawerItem
import com.example.matkafun.ui.components.RatesDrawerItem
import com.example.matkafun.ui.theme.primaryRed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun NavigationDrawerContent(
    phoneNumber: String,
    scope: CoroutineScope,
    drawerState: DrawerState,
    onNavigate: (String) -> Unit,
    onLogout: () -> Unit
) {
    val context = LocalContext.current
    val sessionManager = remember { SessionManager(context) }
    val lang = remember { mutableStateOf(sessionManager.getLanguage()) }
    val navigate: (String) -> Unit = remember(onNavigate) {
        { key ->
            scope.launch { drawerState.close() }
            onNavigate(key)
        }
    }
    ModalDrawerSheet(drawerContainerColor = Color.White) {
        Column(
            modifier = Modifier.fillMaxWidth().background(primaryRed).padding(20.dp)
        ) {
            Image(painter = painterResource(R.drawable.logo), contentDescription = "Logo", modifier = Modifier.size(64.dp))
            Spacer(modifier = Modifier.height(10.dp))
            Text(phoneNumber, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        }
        LazyColumn {
            item { with(ProfileDrawerItem(lang, navigate)) { Content() } }
            item { with(HistoryDrawerItem(lang, navigate)) { Content() } }
            item { DrawerItem(Icons.AutoMirrored.Filled.List, translate("bid_history", lang.value)) { navigate("bid_history") } }
            item { DrawerItem(painterResource(R.drawable.ic_trophy), translate("winning_history", lang.value)) { navigate("winning_history") } }
            item { with(ChartsDrawerItem(lang, navigate)) { Content() } }
            item { with(RatesDrawerItem(lang, navigate)) { Content() } }
            item { DrawerItem(painterResource(R.drawable.ic_offer), translate("offers", lang.value)) { navigate("offers") } }
            item { with(PrivacyDrawerItem(lang, navigate)) { Content() } }
            item { with(HelpDrawerItem(lang, navigate)) { Content() } }
            item { DrawerItem(Icons.Default.Share, translate("share", lang.value)) { navigate("share") } }
            item {
                DrawerItem(painterResource(R.drawable.ic_language), translate("language", lang.value)) {
                    lang.value = if (lang.value == "hi") "en" else "hi"
                    sessionManager.setLanguage(lang.value)
                }
            }
            item {
                DrawerItem(painterResource(R.drawable.ic_logout), translate("logout", lang.value)) {
                    scope.launch { drawerState.close() }
                    onLogout()
                }
            }
        }
    }
}
