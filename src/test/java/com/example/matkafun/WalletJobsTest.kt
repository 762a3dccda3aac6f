/*
 * Walks the wallet flows that start from the home balance. These are the wallet menu, a deposit
 * that stays unpaid until the admin api marks it paid, a withdrawal capped by the balance, bank
 * details saved back to the profile, and a passbook listing a deposit and a bid debit. After each
 * money step, balance() checks the figure on the server.
 */
package com.example.matkafun

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Test

// Jobs 13-17: wallet menu, add funds, withdraw, bank details, passbook.
class WalletJobsTest : AppTest() {
    /**
     * Opens the wallet by tapping the balance label, which reads ₹ followed by the given funds,
     * and returns the new user's phone.
     */
    private fun openWallet(funds: Int): String {
        val phone = newUser(funds)
        launch()
        click("₹$funds")
        waitFor("Wallet Balance")
        return phone
    }

    @Test
    fun walletMenuShowsBalanceAndFiveOptions() {
        openWallet(300)
        listOf("Add Fund", "Withdraw Funds", "Deposit History", "Withdraw History", "Withdraw Method").forEach { waitFor(it) }
        click("Deposit History")
        // The starting 300 is expected to appear as a deposit entry.
        waitFor("₹300")
    }

    @Test
    fun addFundWaitsForPaymentThenCredits() {
        val phone = newUser()
        launch()
        click("ADD FUND")
        // An amount of 0 must be refused.
        type("Amount", "0")
        click("Add Fund")
        waitFor("Enter a valid amount")
        waitFor("Amount").performTextReplacement("200")
        click("Add Fund")
        waitFor("Deposit request received. Awaiting payment.")
        // The request alone leaves the balance at 0; only mark_paid raises it to 200.
        assertEquals("0", balance(phone))
        api("admin/mark_paid", "phone" to phone)
        assertEquals("200", balance(phone))
        clickDesc("Back")
        // The home balance label now reads ₹200, and tapping it opens the wallet again.
        click("₹200")
        click("Deposit History")
        waitFor("₹200")
    }

    @Test
    fun withdrawUpToBalanceIsListedPending() {
        val phone = openWallet(300)
        click("Withdraw Funds")
        waitFor("₹300")
        // 500 exceeds the 300 balance and must be refused.
        type("Enter amount", "500")
        click("Send Request")
        waitFor("Insufficient balance")
        // onNode needs exactly one match, so this screen has a single text field.
        rule.onNode(hasSetTextAction()).performTextReplacement("100")
        click("Send Request")
        waitFor("Withdraw request sent")
        // The withdrawal is debited at once: 300 minus 100 leaves 200 while the request is still
        // pending.
        assertEquals("200", balance(phone))
        clickDesc("Back")
        click("Withdraw History")
        waitFor("PENDING")
    }

    @Test
    fun bankDetailsOpenPrefilledAndSave() {
        val phone = openWallet(100)
        // The bank details are set through the api after the wallet has opened, so the form must
        // load them when it is opened.
        api("bank_details", "phone" to phone, "bank_name" to "State Bank", "bank_account" to "123456", "bank_ifsc" to "SBIN0001", "bank_holder" to "Asha")
        click("Withdraw Method")
        click("State Bank", substring = true)
        waitFor("SBIN0001")
        // The holder field is found by its prefilled value and then replaced.
        waitFor("Asha").performTextReplacement("Asha Rao")
        click("Save")
        waitFor("Bank details saved")
        // The profile answer is read as a map, and its bank_holder must hold the edited name.
        assertEquals("Asha Rao", (api("profile?phone=$phone") as Map<*, *>)["bank_holder"])
    }

    @Test
    fun passbookListsCreditsAndDebits() {
        val phone = newUser(funds = 500)
        api("bids", "phone" to phone, "game_name" to "KALYAN", "is_disawar" to false,
            "bids" to listOf(mapOf("game_type" to "Jodi", "session" to "Open", "digit" to "47", "points" to "25")))
        launch()
        clickDesc("Menu")
        click("Transaction History")
        waitFor("Deposit")
        // The 25-point Jodi bid is expected as a debit labelled with its market and game type.
        waitFor("Bid: KALYAN Jodi")
        waitFor("₹25")
    }
}
