/*
 * Covers app start with and without a saved session, and the register and login forms with their
 * refusals. After each successful sign-in the test checks through SessionManager that the phone
 * number was saved.
 */
package com.example.matkafun

import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.example.matkafun.data.api.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Test

// Jobs 1-3: start, register, login.
class StartAndAuthTest : AppTest() {
    /**
     * A getter, so each read builds a fresh SessionManager and sees whatever the app has saved by
     * then.
     */
    private val session get() = SessionManager(ApplicationProvider.getApplicationContext())

    @Test
    fun startShowsSplashThenRegisterWhenSignedOut() {
        launch()
        waitFor("MatkaFun")
        waitFor("Already have an account? Login")
    }

    @Test
    fun startOpensHomeWhenSessionSaved() {
        newUser()
        launch()
        waitFor("MORNING STAR")
    }

    @Test
    fun registerRefusesEmptyFieldAndTakenPhoneThenOpensHome() {
        // The returned phone is already taken, so the second Register must be refused.
        val taken = newUser(signIn = false)
        launch()
        click("Register")
        // Pressing Register with every field empty must be refused first.
        waitFor("All fields are required")
        type("Full Name", "Asha")
        type("Phone Number", taken)
        type("Password", "pw")
        click("Register")
        waitFor("Phone number already registered")
        // Only the phone is replaced, so the name and password stay filled and the next Register
        // succeeds with the new number.
        waitFor("Phone Number").performTextReplacement("8000000001")
        click("Register")
        waitFor("MORNING STAR")
        assertEquals("8000000001", session.getPhoneNumber())
    }

    @Test
    fun loginRefusesWrongPasswordThenOpensHome() {
        val phone = newUser(signIn = false)
        launch()
        // Toggling to Register and back checks both links before the login.
        click("Already have an account? Login")
        click("Don't have an account? Register")
        click("Already have an account? Login")
        type("Phone Number", phone)
        type("Password", "wrong")
        click("Login")
        waitFor("Invalid phone number or password")
        // The wrong password is replaced with secret, which is the password this account accepts.
        waitFor("Password").performTextReplacement("secret")
        click("Login")
        waitFor("MORNING STAR")
        assertEquals(phone, session.getPhoneNumber())
    }
}
