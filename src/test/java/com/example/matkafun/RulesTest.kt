/*
 * Plain unit tests with no app launch. They cover bidError's check of an entered number for each
 * game type, the Odd/Even and SP/DP/TP expansion into single bids, and GameModel's choice of
 * session from the server clock.
 */
package com.example.matkafun

import com.example.matkafun.data.models.GameModel
import com.example.matkafun.ui.screens.bidError
import com.example.matkafun.ui.screens.oddEvenDigits
import com.example.matkafun.ui.screens.spDpTpPanas
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

// The rules the bid and market jobs rest on.
class RulesTest {
    /**
     * bidError gives null for an accepted number and a message otherwise. The type and the number
     * go into the assertion text, so a failing case names itself.
     */
    private fun valid(type: String, vararg numbers: String) = numbers.forEach { assertNull("$type $it", bidError(type, it)) }
    private fun invalid(type: String, vararg numbers: String) = numbers.forEach { assertNotNull("$type $it", bidError(type, it)) }

    @Test
    fun digitAndJodiRules() {
        valid("Single Digit", "0", "9")
        invalid("Left Digit", "", "10", "a")
        valid("Jodi", "00", "99")
        invalid("Jodi", "5", "100")
        valid("Red Bracket", "00", "05", "16", "94", "50")
        // 12 passes as a Jodi but fails as a Red Bracket, so Red Bracket accepts only some
        // two-digit numbers.
        invalid("Red Bracket", "12", "1")
    }

    @Test
    fun panaRulesCountZeroAsTen() {
        // Pana digits must run in non-decreasing order with 0 ranked as ten. 190 reads 1, 9, 10
        // and passes, while 019 reads 10, 1, 9 and 210 descends, so both fail. 112 repeats a
        // digit, so it is no Single Pana.
        valid("Single Pana", "128", "190")
        invalid("Single Pana", "210", "019", "112")
        // Double Pana needs exactly one repeated digit: 500 reads 5, 10, 10 in order and passes.
        // 128 has no repeat, and 555 is a triple.
        valid("Double Pana", "112", "500")
        invalid("Double Pana", "128", "555")
        valid("Triple Pana", "000", "555")
        invalid("Triple Pana", "550")
    }

    @Test
    fun sangamRulesCheckBothParts() {
        valid("Half Sangam A", "5-128")
        // Half Sangam A is a digit, a dash, then a pana. A reversed order, a missing pana and a
        // two-digit first part all fail. B is the mirror image, a pana then a digit.
        invalid("Half Sangam A", "128-5", "5-", "55-128")
        valid("Half Sangam B", "128-5")
        valid("Full Sangam", "128-500")
        // Full Sangam needs a pana on both sides of the dash.
        invalid("Full Sangam", "128-5", "128")
    }

    @Test
    fun expandedGamesMakeTheirBids() {
        assertEquals(listOf("1", "3", "5", "7", "9"), oddEvenDigits("Odd"))
        // Sum 0 gives only the triple 000 as a TP pana.
        assertEquals(listOf("000"), spDpTpPanas(0, "TP"))
        val sp = spDpTpPanas(1, "SP")
        // Every SP pana for 1 has three distinct digits whose sum ends in 1, and the list starts
        // with 128 (1+2+8 = 11) and then 137.
        assertEquals(true, sp.all { it.toSet().size == 3 && it.sumOf { c -> c.digitToInt() } % 10 == 1 })
        assertEquals(listOf("128", "137"), sp.take(2))
        invalid("Odd Even", "")
    }

    @Test
    fun sessionFollowsTheServerClock() {
        // Open 11:00 and close 13:00 hold in every case below; the copies change only serverTime
        // and the flags.
        val market = GameModel(openTime = "11:00", closeTime = "13:00", isOpen = true)
        assertEquals("Open Session", market.copy(serverTime = "10:59").getSessionStatus())
        // At exactly 11:00 the open session is over and Close Session starts; at exactly 13:00 the
        // market counts as closed.
        assertEquals("Close Session", market.copy(serverTime = "11:00").getSessionStatus())
        assertEquals("Market Closed", market.copy(serverTime = "13:00").getSessionStatus())
        // isMarketClosed forces Market Closed even before the opening time.
        assertEquals("Market Closed", market.copy(serverTime = "10:00", isMarketClosed = true).getSessionStatus())
        // isOpen false makes the market inactive even at 12:00, which lies inside its hours.
        assertFalse(market.copy(serverTime = "12:00", isOpen = false).isActive())
    }
}
