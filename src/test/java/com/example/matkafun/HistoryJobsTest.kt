/*
 * Drives the bid and winning history screens for main and disawar markets. Each test first seeds a
 * user and a bid through direct api calls, sometimes declares a result, and only then launches the
 * app to check what the history screens list. The balance checks compare server figures made from
 * the stake and the win that the screen shows.
 */
package com.example.matkafun

import android.app.DatePickerDialog
import android.content.DialogInterface
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

// Jobs 18-19: bid history with its date range, winning history after a declared result.
class HistoryJobsTest : AppTest() {
    /**
     * Posts a single bid with a fixed stake of 10 points. The caller picks the market, the disawar
     * flag, the game type, the session and the digit, so every balance figure in this class starts
     * from a 10-point stake.
     */
    private fun bid(phone: String, game: String, disawar: Boolean, type: String, session: String, digit: String) =
        api("bids", "phone" to phone, "game_name" to game, "is_disawar" to disawar,
            "bids" to listOf(mapOf("game_type" to type, "session" to session, "digit" to digit, "points" to "10")))

    @Test
    fun bidHistoryListsBidsAndRefusesReversedRange() {
        val phone = newUser(funds = 100)
        bid(phone, "KALYAN", false, "Triple Pana", "Open", "333")
        launch()
        clickDesc("Menu")
        click("Bid History")
        waitFor("333")
        // Moves the From date two days past today, and the test expects the search to refuse this
        // later start date.
        click("From")
        val later = LocalDate.now().plusDays(2)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            // DatePicker months count from 0, so the 1-based monthValue is lowered by one.
            updateDate(later.year, later.monthValue - 1, later.dayOfMonth)
            // Pressing the positive button commits the picked date; updateDate alone only moves
            // the picker.
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        clickDesc("Search")
        waitFor("Start date must be before end date")
        // The wins tab must show its title even when no bid has won.
        click("Wins")
        waitFor("Winning History")
    }

    @Test
    fun disawarBidHistoryListsDisawarBids() {
        val phone = newUser(funds = 100)
        // Disawar bids carry the session NA rather than Open or Close.
        bid(phone, "GALI", true, "Right Digit", "NA", "8")
        launch()
        click("GALI DISAWAR")
        click("BID HISTORY")
        waitFor("Disawar Bid History")
        waitFor("8")
    }

    @Test
    fun declaredWinShowsInWinningHistoryAndCredits() {
        val phone = newUser(funds = 100)
        bid(phone, "MAIN NIGHT", false, "Single Digit", "Open", "5")
        // Open pana 500 gives an open digit of 5+0+0 = 5, which matches the Single Digit Open bid
        // on 5, so the bid wins.
        api("admin/declare_result", "game" to "MAIN NIGHT", "date" to today, "open_pana" to "500", "close_pana" to "128")
        // 185 is the starting 100, less the 10-point stake, plus the 95 in winnings that the
        // history shows below.
        assertEquals("185", balance(phone))
        launch()
        clickDesc("Menu")
        click("Winning History")
        waitFor("₹95")
        waitFor("5")
    }

    @Test
    fun declaredDisawarWinShowsInDisawarWinningHistory() {
        val phone = newUser(funds = 100)
        bid(phone, "DISAWAR", true, "Left Digit", "NA", "4")
        // Jodi 47 has a left digit of 4, which matches the Left Digit bid on 4.
        api("admin/declare_result", "game" to "DISAWAR", "date" to today, "jodi" to "47")
        // The same arithmetic holds here: a 10-point disawar win also pays 95, so 100 - 10 + 95 =
        // 185.
        assertEquals("185", balance(phone))
        launch()
        click("GALI DISAWAR")
        click("BID HISTORY")
        click("Wins")
        waitFor("Disawar Winning History")
        waitFor("₹95")
    }
}
