/*
 * Keeps the login flag, phone, name and language code in private SharedPreferences. saveLogin
 * writes the first three together and logout removes exactly those three, so the language choice
 * survives logout.
 */
package com.example.matkafun.data.api

import android.content.Context

class SessionManager(context: Context) {
    private val prefs = context.getSharedPreferences("matkafun_session", Context.MODE_PRIVATE)

    fun isLoggedIn(): Boolean = prefs.getBoolean("logged_in", false)

    fun getPhoneNumber(): String? = prefs.getString("phone", null)

    fun getLanguage(): String = prefs.getString("language", "en") ?: "en"

    fun setLanguage(code: String) = prefs.edit().putString("language", code).apply()

    fun saveLogin(phone: String, name: String) =
        prefs.edit().putBoolean("logged_in", true).putString("phone", phone).putString("name", name).apply()

    fun logout() = prefs.edit().remove("logged_in").remove("phone").remove("name").apply()
}
