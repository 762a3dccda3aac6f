/*
 * Checks the chart, game rate, offers, privacy and profile screens for main and disawar markets.
 * The chart results are declared through the api before the app starts.
 */
package com.example.matkafun

import org.junit.Test

// Jobs 11, 12 and 20: charts, game rates, offers, privacy policy, profile.
class InfoJobsTest : AppTest() {
    /**
     * Yesterday as an ISO yyyy-MM-dd string, the date format that the declare calls send.
     */
    private val yesterday = java.time.LocalDate.now().minusDays(1).toString()

    @Test
    fun chartListsOpenDeclaredResults() {
        api("admin/declare_result", "game" to "SUNRISE DAY", "date" to yesterday, "open_pana" to "128", "close_pana" to "500")
        api("admin/declare_result", "game" to "GHAZIABAD", "date" to yesterday, "jodi" to "93")
        newUser()
        launch()
        clickDesc("Menu")
        click("Charts")
        click("SUNRISE DAY")
        // The chart line is the open pana, the two derived digits and the close pana. 1+2+8 = 11
        // gives 1 and 5+0+0 gives 5, hence 15 in the middle.
        waitFor("128-15-500")
        // Two backs leave the chart and the chart list to return home, where the GALI DISAWAR
        // entry is.
        clickDesc("Back")
        clickDesc("Back")
        click("GALI DISAWAR")
        click("CHARTS")
        click("GHAZIABAD")
        waitFor("93")
    }

    @Test
    fun gameRatesMainAndDisawar() {
        newUser()
        launch()
        clickDesc("Menu")
        click("Game Rates")
        waitFor("Full Sangam")
        waitFor("Min: 10")
        clickDesc("Back")
        click("GALI DISAWAR")
        click("GAME RATES")
        waitFor("Left Digit")
    }

    @Test
    fun offersPrivacyAndProfileShowTheirContent() {
        val phone = newUser()
        launch()
        clickDesc("Menu")
        click("Offers")
        waitFor("Welcome Bonus")
        clickDesc("Back")
        clickDesc("Menu")
        click("Privacy Policy")
        waitFor("We do not sell", substring = true)
        clickDesc("Back")
        clickDesc("Menu")
        click("My Profile")
        waitFor("Test User")
        waitFor(phone)
    }
}
