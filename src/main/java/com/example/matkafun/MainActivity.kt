/*
 * Hosts the Compose UI. onCreate builds a SessionManager bound to this activity and hands it, with
 * the activity itself, to AppContent. shareApp sends a plain-text invitation through the system
 * share sheet.
 */
package com.example.matkafun

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.example.matkafun.data.api.SessionManager

class MainActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A new SessionManager is created on every onCreate, including after configuration
        // changes.
        val sessionManager = SessionManager(this)

        setContent {
            AppContent(sessionManager, this)
        }
    }

    fun shareApp() {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            val shareMessage = "Hey! Join MatkaFun and enjoy the best gaming experience. " +
                    "Download the app now: https://app-downloads.example/app/matkafun.apk"

            putExtra(Intent.EXTRA_SUBJECT, "MatkaFun App")
            putExtra(Intent.EXTRA_TEXT, shareMessage)
        }

        // createChooser shows the picker every time, even if the user has set a default app.
        startActivity(
            Intent.createChooser(shareIntent, "Share MatkaFun via")
        )
    }
}
