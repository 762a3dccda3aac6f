package com.example.matkafun.data.models

// One market as the server lists it; times are "HH:mm" (24 h), so they compare as text.
data class GameModel(
    val name: String = "",
    val numbers: String = "",
    val openTime: String = "",
    val closeTime: String = "",
    val serverTime: String = "",
    val isOpen: Boolean = false,
    val isMarketClosed: Boolean = false,
    val isSwiftBetting: Boolean = false,
    val isOpeningTimeValidated: Boolean = false,
    val betSession: Int = 0
) {
    fun getSessionStatus(): String = when {
        isMarketClosed || !isOpen -> "Market Closed"
        serverTime < openTime -> "Open Session"
        serverTime < closeTime -> "Close Session"
        else -> "Market Closed"
    }

    fun isActive(): Boolean = getSessionStatus() != "Market Closed"
}
