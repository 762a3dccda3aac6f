package com.example.matkafun.ui.screens

// Number rules of the bid screens: plain functions, no Compose.

fun bidSession(sessionStatus: String) = if (sessionStatus == "Open Session") "Open" else "Close"

private fun isDigits(s: String, length: Int) = s.length == length && s.all { it in '0'..'9' }

// In a pana 0 ranks as 10, so "190" and "500" rise and "019" does not.
private fun rank(c: Char) = if (c == '0') 10 else c - '0'

fun isPana(s: String) = isDigits(s, 3) && rank(s[0]) <= rank(s[1]) && rank(s[1]) <= rank(s[2])

// "SP" (all digits different), "DP" (two alike) or "TP" (all alike); only meaningful for a pana.
fun panaKind(pana: String) = listOf("TP", "DP", "SP")[pana.toSet().size - 1]

private val allPanas = (1..10).flatMap { a -> (a..10).flatMap { b -> (b..10).map { c -> "${a % 10}${b % 10}${c % 10}" } } }

// Every pana of the kind ("SP", "DP" or "TP") whose digit sum ends in the digit.
fun spDpTpPanas(digit: Int, kind: String) =
    allPanas.filter { panaKind(it) == kind && it.sumOf { c -> c.digitToInt() } % 10 == digit }

fun oddEvenDigits(choice: String) = if (choice == "Odd") listOf("1", "3", "5", "7", "9") else listOf("0", "2", "4", "6", "8")

// Pana game type -> its kind and an example.
private val panaKinds = mapOf("Single Pana" to ("SP" to "128"), "Double Pana" to ("DP" to "112"), "Triple Pana" to ("TP" to "555"))

private fun partError(s: String, pana: Boolean, side: String) = when {
    pana && !isPana(s) -> "Enter a valid $side pana (e.g. 128)"
    !pana && !isDigits(s, 1) -> "Enter a valid $side digit (0-9)"
    else -> null
}

private fun sangamError(number: String, openPana: Boolean, closePana: Boolean): String? {
    val parts = number.split("-")
    if (parts.size != 2) return "Enter both numbers"
    return partError(parts[0], openPana, "open") ?: partError(parts[1], closePana, "close")
}

// Null when the number (what the user entered: a digit, jodi, pana, "5-128" for a sangam, or
// "Odd"/"Even") fits the game type, else the message to show.
fun bidError(gameType: String, number: String): String? = when (gameType) {
    "Single Digit", "Left Digit", "Right Digit", "SP DP TP" ->
        if (isDigits(number, 1)) null else "Enter a valid digit (0-9)"
    "Jodi" -> if (isDigits(number, 2)) null else "Enter a valid jodi (00-99)"
    "Red Bracket" ->
        if (isDigits(number, 2) && (number[0] - number[1]) % 5 == 0) null
        else "Enter a valid red bracket jodi (e.g. 00, 05, 16)"
    "Single Pana", "Double Pana", "Triple Pana" -> {
        val (kind, example) = panaKinds.getValue(gameType)
        if (isPana(number) && panaKind(number) == kind) null else "Enter a valid ${gameType.lowercase()} (e.g. $example)"
    }
    "Half Sangam A" -> sangamError(number, openPana = false, closePana = true)
    "Half Sangam B" -> sangamError(number, openPana = true, closePana = false)
    "Full Sangam" -> sangamError(number, openPana = true, closePana = true)
    "Odd Even" -> if (number == "Odd" || number == "Even") null else "Choose Odd or Even"
    else -> "Unknown game type"
}
