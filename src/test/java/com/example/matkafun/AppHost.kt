/*
 * Starts the real activity under Robolectric against a local stub server, waits for the first
 * screen, prints its semantics tree and saves a screenshot. The init block starts the server and
 * sets the base URL property before the activity rule is created.
 */
package com.example.matkafun

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import com.example.matkafun.stub.StubServer
import java.io.File
import java.time.LocalDate
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

// Starts the app as Android would, against the stub server: mvn -q test -Dtest=AppHost
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {
    init {
        // The stub's clock is fixed at 12:00 today, so market open and close checks give the same
        // result on every run.
        val port = StubServer(File("stubs"), clock = { LocalDate.now().atTime(12, 0) }).start()
        // Runs before the rule below is initialised, because Kotlin runs init blocks and property
        // initialisers in declaration order.
        System.setProperty("matkafun.baseUrl", "http://localhost:$port/api/")
    }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test fun run() {
        // runCatching lets a timeout pass, so the tree and the screenshot are still written when
        // the screen never shows "Register".
        runCatching { rule.waitUntil(20_000) { rule.onAllNodes(hasText("Register", substring = true, ignoreCase = true)).fetchSemanticsNodes().isNotEmpty() } }
        println(rule.onRoot(useUnmergedTree = true).printToString())
        val png = File("target/apphost.png")
        // Captures the root at full PNG quality into target/apphost.png.
        png.outputStream().use { rule.onRoot().captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${png.absolutePath}")
    }
}
