/*
 * Checks the bidding flow end to end: the menu of game types, adding and removing pending bids,
 * one submitted bid of each game type, and server refusals. Each bid test creates a funded user,
 * places its bid through the UI, and then checks the balance and the history through direct
 * stub-server calls.
 */
package com.example.matkafun

import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

// Jobs 8-10: the bidding menu, a bid of each game type, Disawar bids.
class BidJobsTest : AppTest() {
    /**
     * The eleven game types the bidding menu is expected to offer, in menu order.
     */
    private val gameTypes = listOf(
        "Single Digit", "Jodi", "Single Pana", "Double Pana", "Triple Pana", "Half Sangam A",
        "Half Sangam B", "Full Sangam", "SP DP TP", "Odd Even", "Red Bracket"
    )

    // Opens [game] of KALYAN (open session) with 1000 in the wallet, fills [inputs], adds, submits.
    private fun placeBid(game: String, vararg inputs: Pair<String, String>, choice: String? = null, disawar: Boolean = false): String {
        // Every placed bid starts from a fresh user with 1000 in the wallet, so balances never
        // depend on other tests.
        val phone = newUser(funds = 1000)
        launch()
        // Disawar bids open the GALI DISAWAR tab and then the DISAWAR market; other bids open the
        // KALYAN market.
        if (disawar) {
            click("GALI DISAWAR")
            click("DISAWAR")
            click(game)
        } else {
            market("KALYAN")
            scrollClick(game)
        }
        // Waiting for the balance text makes sure the bid form has loaded the wallet before
        // anything is typed.
        waitFor("₹1000")
        // choice taps an option such as "TP" or "Odd" before the inputs are filled.
        choice?.let { click(it) }
        inputs.forEach { (label, value) -> type(label, value) }
        // Every bid uses 10 points, which assertRecorded relies on.
        type("Enter Points", "10")
        click("Add Bid")
        click("Submit")
        // Stops only once the success dialog shows, so the checks that follow see a submitted bid.
        waitFor("Bid Placed")
        return phone
    }

    private fun assertRecorded(phone: String, bids: Int, gameType: String, disawar: Boolean = false) {
        // Each bid costs 10, so Odd Even with 5 bids expects "950" and every other case expects
        // "990".
        assertEquals((1000 - 10 * bids).toString(), balance(phone))
        // Only today's bids, split by market kind, and not winning history.
        val history = api("bid_history?phone=$phone&from=$today&to=$today&disawar=$disawar&winning=false") as List<*>
        assertEquals(bids, history.size)
        // Every recorded bid must carry the expected game type.
        assertTrue(history.all { (it as Map<*, *>)["gameType"] == gameType })
    }

    @Test
    fun biddingMenuOffersElevenGameTypes() {
        newUser()
        launch()
        market("KALYAN")
        waitFor("Open Session")
        // For each type: open it, wait for its form, and go back to the menu.
        gameTypes.forEach { scrollClick(it); waitFor("Enter Points"); clickDesc("Back") }
    }

    @Test
    fun singleDigitBidAddRemoveSubmit() {
        val phone = newUser(funds = 1000)
        val scenario = launch()
        market("KALYAN")
        scrollClick("Single Digit")
        waitFor("₹1000")
        click("Add Bid")
        // Adding with an empty digit is refused by a toast.
        assertEquals("Enter a valid digit (0-9)", toast())
        type("Enter Digit", "5")
        click("Add Bid")
        // A digit without points is refused next.
        assertEquals("Enter points", toast())
        type("Enter Points", "10")
        click("Add Bid")
        type("Enter Digit", "7")
        type("Enter Points", "20")
        click("Add Bid")
        // Removes the first pending bid (digit 5, 10 points), leaving only digit 7 with 20 points,
        // so 1000 - 20 = 980.
        rule.onAllNodesWithContentDescription("Remove bid").onFirst().performClick()
        click("Submit")
        waitFor("Bid Placed")
        assertEquals("980", balance(phone))
        click("OK")
        // After OK the pending list is empty again.
        waitFor("No bids added yet")
        val history = api("bid_history?phone=$phone&from=$today&to=$today&disawar=false&winning=false") as List<*>
        // Only the bid on digit 7 reaches the server.
        assertEquals("7", (history.single() as Map<*, *>)["openDigit"])
        // A bid added after the success outlives a recreated screen, and the success is not shown again.
        type("Enter Digit", "3")
        type("Enter Points", "10")
        click("Add Bid")
        // Recreates the activity to check that the pending bid survives and that the earlier
        // success dialog does not come back.
        scenario.recreate()
        // The pending count shows the one bid added after the success.
        waitFor("Bids: 1")
        assertTrue(rule.onAllNodesWithText("Bid Placed").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun bidOverBalanceIsRefused() {
        val phone = newUser(funds = 50)
        launch()
        market("KALYAN")
        scrollClick("Jodi")
        waitFor("₹50")
        type("Enter Digit", "12")
        // 60 points against a balance of 50 must be refused before any request is sent.
        type("Enter Points", "60")
        click("Add Bid")
        click("Submit")
        assertTrue(toast()!!.startsWith("Insufficient wallet balance"))
        // The refused bid leaves the balance untouched.
        assertEquals("50", balance(phone))
    }

    @Test
    fun bidOnClosedMarketIsRefusedByServer() {
        val phone = newUser(funds = 100)
        launch()
        // With the stub clock at 12:00, this test expects the server to refuse a bid on GHAZIABAD
        // as closed.
        click("GALI DISAWAR")
        click("GHAZIABAD")
        click("Left Digit")
        waitFor("₹100")
        type("Enter Digit", "3")
        type("Enter Points", "10")
        click("Add Bid")
        click("Submit")
        // The refusal comes from the server answer, so the test waits for the toast instead of
        // reading it once.
        waitForToast("Market is closed")
        // A refusal from the server must not charge the wallet.
        assertEquals("100", balance(phone))
    }

    @Test fun jodi() = assertRecorded(placeBid("Jodi", "Enter Digit" to "47"), 1, "Jodi")
    @Test fun singlePana() = assertRecorded(placeBid("Single Pana", "Enter Digit" to "128"), 1, "Single Pana")
    @Test fun doublePana() = assertRecorded(placeBid("Double Pana", "Enter Digit" to "112"), 1, "Double Pana")
    @Test fun triplePana() = assertRecorded(placeBid("Triple Pana", "Enter Digit" to "777"), 1, "Triple Pana")
    @Test fun halfSangamA() = assertRecorded(placeBid("Half Sangam A", "Open Digit" to "5", "Close Pana" to "128"), 1, "Half Sangam A")
    @Test fun halfSangamB() = assertRecorded(placeBid("Half Sangam B", "Open Pana" to "128", "Close Digit" to "5"), 1, "Half Sangam B")
    @Test fun fullSangam() = assertRecorded(placeBid("Full Sangam", "Open Pana" to "128", "Close Pana" to "500"), 1, "Full Sangam")
    /**
     * The TP choice with digit 0 is recorded as one bid.
     */
    @Test fun spDpTp() = assertRecorded(placeBid("SP DP TP", "Enter Digit" to "0", choice = "TP"), 1, "SP DP TP")
    /**
     * The Odd choice is recorded as five bids of 10 each.
     */
    @Test fun oddEven() = assertRecorded(placeBid("Odd Even", choice = "Odd"), 5, "Odd Even")
    @Test fun redBracket() = assertRecorded(placeBid("Red Bracket", "Enter Digit" to "16"), 1, "Red Bracket")
    /**
     * Disawar bids are checked against the Disawar history query.
     */
    @Test fun disawarLeftDigit() = assertRecorded(placeBid("Left Digit", "Enter Digit" to "4", disawar = true), 1, "Left Digit", true)
    @Test fun disawarRightDigit() = assertRecorded(placeBid("Right Digit", "Enter Digit" to "7", disawar = true), 1, "Right Digit", true)
    @Test fun disawarJodi() = assertRecorded(placeBid("Jodi", "Enter Digit" to "47", disawar = true), 1, "Jodi", true)
}
