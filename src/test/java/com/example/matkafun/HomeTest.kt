/*
 * Checks the home screen and what it leads to: market cards with their states and times, the
 * balance, the notice and the support contact, which screen a market tap opens, the drawer's
 * share, support, language and logout actions, and the exit dialog on back. The Robolectric shadow
 * records each external link as the next started intent instead of opening another app, and the
 * test inspects that intent.
 */
package com.example.matkafun

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasText
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.example.matkafun.data.api.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

// Jobs 4-7: home, market taps, drawer, exit.
class HomeTest : AppTest() {
    @Test
    fun homeShowsMarketsBalanceAlertAndSupport() {
        newUser(funds = 500)
        val scenario = launch()
        waitFor("MORNING STAR")
        waitFor("MARKET IS RUNNING")
        waitFor("MARKET CLOSED FOR TODAY")
        waitFor("11:00")
        waitFor("₹500")
        waitFor("Deposits are credited", substring = true)
        waitFor("+919876500000")
        click("Telegram")
        // Only the host of the recorded intent is compared, not the whole link.
        scenario.onActivity { assertEquals("t.me", shadowOf(it).nextStartedActivity.data?.host) }
    }

    @Test
    fun marketTapFollowsSessionAndChartIconOpensChart() {
        newUser()
        launch()
        // A tap on a closed market shows a dialog, which must be dismissed with OK before the next
        // tap.
        market("MORNING STAR")
        waitFor("MORNING STAR is closed", substring = true)
        click("OK")
        // The test expects these two markets to be in different sessions: one tap opens the Open
        // Session screen and the other opens the Close Session screen.
        market("KALYAN")
        waitFor("Open Session")
        clickDesc("Back")
        market("TIME BAZAR")
        waitFor("Close Session")
        clickDesc("Back")
        // The chart icon is matched as a clickable node under the SUNRISE DAY card. With no result
        // declared, the chart shows its empty message.
        scrollClick(hasClickAction() and hasParent(hasText("SUNRISE DAY", substring = true)))
        waitFor("No results declared yet")
    }

    @Test
    fun drawerSharesOpensSupportSwitchesLanguageAndLogsOut() {
        val phone = newUser()
        val scenario = launch()
        waitFor("+919876500000")
        clickDesc("Menu")
        click("Share App")
        // Sharing goes through a chooser, so the recorded action is ACTION_CHOOSER rather than the
        // share intent itself.
        scenario.onActivity { assertEquals(Intent.ACTION_CHOOSER, shadowOf(it).nextStartedActivity.action) }
        clickDesc("Menu")
        click("Help & Support")
        scenario.onActivity { assertEquals("wa.me", shadowOf(it).nextStartedActivity.data?.host) }
        clickDesc("Menu")
        // After the switch to Hindi the drawer labels change, so later clicks use the Hindi texts,
        // and the choice must be stored as hi.
        click("हिंदी")
        waitFor("मेरी प्रोफ़ाइल")
        assertEquals("hi", SessionManager(ApplicationProvider.getApplicationContext()).getLanguage())
        click("मेरी प्रोफ़ाइल")
        waitFor(phone)
        clickDesc("Back")
        clickDesc("Menu")
        click("लॉग आउट")
        waitFor("Welcome Back")
        // Logout must both return to the login screen and leave the session signed out.
        assertFalse(SessionManager(ApplicationProvider.getApplicationContext()).isLoggedIn())
    }

    @Test
    fun backAsksToExitAndExitCloses() {
        newUser()
        val scenario = launch()
        // The activity is kept so that isFinishing can be read after Exit.
        lateinit var activity: MainActivity
        scenario.onActivity { activity = it }
        waitFor("MORNING STAR")
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        // Cancel must leave the home screen in place, which the next wait confirms.
        click("Cancel")
        waitFor("MORNING STAR")
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        click("Exit")
        assertTrue(activity.isFinishing)
    }
}
