/*
 * Base class for app tests that run MainActivity under Robolectric against a local stub server.
 * The companion starts the server once and gives tests direct JSON calls to it for setup and
 * checks. The instance helpers create users with stored sessions, launch the activity, and wait
 * for, type into and tap nodes by text, so every step waits for the UI instead of relying on
 * timing.
 */
package com.example.matkafun

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.example.matkafun.data.api.SessionManager
import com.example.matkafun.stub.StubServer
import com.google.gson.Gson
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

// Starts the app as Android does, against the stub server on this machine (clock fixed at 12:00).
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
abstract class AppTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    companion object {
        // Read once, and used as both the from and the to of history queries.
        val today: String = LocalDate.now().toString()
        // Lazy, so the first read starts the server and sets the system property, and every later
        // read reuses that same port.
        val baseUrl: String by lazy {
            val port = StubServer(File("stubs")) { LocalDate.now().atTime(12, 0) }.start()
            "http://localhost:$port/api/".also { System.setProperty("matkafun.baseUrl", it) }
        }

        // A test's own call to the stub server (sign-up, admin calls, checks).
        fun api(path: String, vararg body: Pair<String, Any>): Any {
            // Concatenated directly, so path must not begin with a slash and any query string must
            // be encoded already.
            val conn = URL(baseUrl + path).openConnection() as HttpURLConnection
            if (body.isNotEmpty()) {
                conn.requestMethod = "POST"
                conn.doOutput = true
                // Pairs are turned into a JSON object; any body makes the call a POST, and none
                // makes it a GET.
                conn.outputStream.use { it.write(Gson().toJson(body.toMap()).toByteArray()) }
            }
            // Parsing into Any gives maps, lists, strings and numbers as Double, so callers cast
            // the result.
            return Gson().fromJson(conn.inputStream.reader().readText(), Any::class.java)
        }

        // Returns whatever the server holds under "balance"; the tests compare it with strings
        // such as "980".
        fun balance(phone: String) = (api("wallet?phone=$phone") as Map<*, *>)["balance"]
    }

    // Registers a fresh user holding [funds] (a paid deposit) and keeps their session, as a login would.
    fun newUser(funds: Int = 0, signIn: Boolean = true): String {
        // Reading baseUrl starts the server before the calls below use it.
        baseUrl
        // "9" plus the last nine digits of nanoTime gives a ten-digit phone that differs between
        // calls.
        val phone = "9" + System.nanoTime().toString().takeLast(9)
        api("register", "name" to "Test User", "phone" to phone, "password" to "secret")
        if (funds > 0) {
            api("add_fund", "phone" to phone, "amount" to "$funds")
            // Marking the deposit paid is what makes the funds count in the balance, as a paid
            // deposit would.
            api("admin/mark_paid", "phone" to phone)
        }
        // Saving the session directly puts the app on its signed-in screens at launch, without
        // going through the login form.
        if (signIn) SessionManager(ApplicationProvider.getApplicationContext()).saveLogin(phone, "Test User")
        return phone
    }

    fun launch(): ActivityScenario<MainActivity> {
        // Reading baseUrl first makes sure the app's base URL property is set before the activity
        // starts.
        baseUrl
        return ActivityScenario.launch(MainActivity::class.java)
    }

    fun waitFor(text: String, substring: Boolean = false): SemanticsNodeInteraction {
        // Exact match unless substring is true; the first matching node is returned.
        rule.waitUntil(15_000) { rule.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }
        return rule.onAllNodesWithText(text, substring).onFirst()
    }

    fun click(text: String, substring: Boolean = false) {
        waitFor(text, substring).performClick()
        // Waits for the app to settle so the next step sees the screen the click produced.
        rule.waitForIdle()
    }

    fun clickDesc(description: String) {
        rule.waitUntil(15_000) { rule.onAllNodesWithContentDescription(description).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithContentDescription(description).onFirst().performClick()
        rule.waitForIdle()
    }

    /**
     * Finds the field by its visible label text and appends value to it.
     */
    fun type(label: String, value: String) = waitFor(label).performTextInput(value)

    // Scrolls the screen's lists until [text] is shown, then taps it.
    fun scrollClick(text: String) = scrollClick(hasText(text))

    // The lists may still be loading, or come back scrolled, so each try scrolls them again.
    fun scrollClick(node: SemanticsMatcher) {
        // Each check of the wait condition scrolls again, so lists that load late or reset their
        // scroll are retried until the timeout.
        rule.waitUntil(15_000) {
            val lists = rule.onAllNodes(hasScrollToNodeAction())
            // Lists that do not contain the node throw on scroll; runCatching lets the remaining
            // lists still be tried.
            lists.fetchSemanticsNodes().indices.forEach { runCatching { lists[it].performScrollToNode(node) } }
            rule.onAllNodes(node).fetchSemanticsNodes().isNotEmpty()
        }
        // Taps only the first match when several nodes carry the same text.
        rule.onAllNodes(node).onFirst().performClick()
        rule.waitForIdle()
    }

    fun market(name: String) = scrollClick(name)

    // A toast shown after a server answer: the answer's callback waits on the main looper.
    fun waitForToast(text: String) = rule.waitUntil(15_000) {
        // Runs posted main-looper work so the toast raised by the server answer's callback is
        // actually shown.
        ShadowLooper.idleMainLooper()
        ShadowToast.getTextOfLatestToast() == text
    }

    fun toast(): String? {
        // Waits for idle first, then returns the latest toast text, which may be null if none was
        // shown.
        rule.waitForIdle()
        return ShadowToast.getTextOfLatestToast()
    }
}
