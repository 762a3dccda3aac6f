// Stand-in for the app's backend data and rules (not available): users, wallets, markets, bids and results in memory.
package com.example.matkafun.stub

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

internal class Market(val name: String, val openTime: String, val closeTime: String, val disawar: Boolean)
internal class Rate(val name: String, val minRate: String, val maxRate: String)
internal class Offer(val title: String, val description: String)
internal class Rates(val main: List<Rate>, val disawar: List<Rate>)

private class User(val name: String, val phone: String, val password: String) {
    var balance = 0L
    val bank = mutableMapOf("bank_name" to "", "bank_account" to "", "bank_ifsc" to "", "bank_holder" to "")
}

private class Bid(
    val phone: String, val market: Market, val gameType: String, val session: String, val digit: String,
    val points: Long, val date: String, val time: String, val at: LocalDateTime,
) {
    var status = "pending"
    var won = 0L
}

private class Entry(val phone: String, val amount: Long, val type: String, var status: String, val remark: String, val at: LocalDateTime)

internal class StubStore(dir: File, gson: Gson, private val now: () -> LocalDateTime) {
    private val markets = gson.fromJson(File(dir, "markets.json").readText(), Array<Market>::class.java).toList()
    private val rateLists = gson.fromJson(File(dir, "rates.json").readText(), Rates::class.java)
    val offers: List<Offer> = gson.fromJson(File(dir, "offers.json").readText(), Array<Offer>::class.java).toList()
    @Suppress("UNCHECKED_CAST")
    private val settings = gson.fromJson(File(dir, "settings.json").readText(), Map::class.java) as Map<String, String>

    private val users = mutableMapOf<String, User>()
    private val bids = mutableListOf<Bid>()
    private val ledger = mutableListOf<Entry>()
    private val deposits = mutableListOf<Entry>()
    private val withdrawals = mutableListOf<Entry>()
    private val results = mutableMapOf<String, MutableMap<String, String>>() // market -> date -> result

    private fun today() = now().toLocalDate().toString()
    private fun clockTime() = now().format(DateTimeFormatter.ofPattern("HH:mm"))
    private fun isClosed(m: Market) = clockTime() >= m.closeTime
    private fun amount(s: String) = s.toDoubleOrNull()?.toLong() ?: 0L
    private fun <T> newestFirst(list: List<T>, at: (T) -> LocalDateTime) = list.asReversed().sortedByDescending(at)

    private fun book(u: User, amount: Long, type: String, remark: String) {
        u.balance += if (type == "credit") amount else -amount
        ledger += Entry(u.phone, amount, type, "success", remark, now())
    }

    fun register(name: String, phone: String, password: String): Map<String, Any> {
        if (name.isEmpty() || phone.isEmpty() || password.isEmpty()) return fail("All fields are required")
        if (phone in users) return fail("Phone number already registered")
        users[phone] = User(name, phone, password)
        return ok("Registration successful")
    }

    fun login(phone: String, password: String): Map<String, Any> {
        val u = users[phone]?.takeIf { it.password == password } ?: return fail("Invalid phone number or password")
        return ok("Login successful", "name" to u.name)
    }

    fun games(disawar: Boolean) = markets.filter { it.disawar == disawar }.map { m ->
        val t = clockTime()
        mapOf(
            "name" to m.name, "numbers" to (results[m.name]?.get(today()) ?: if (m.disawar) "**" else "***-**-***"),
            "openTime" to m.openTime, "closeTime" to m.closeTime, "serverTime" to t,
            "isOpen" to !isClosed(m), "isMarketClosed" to isClosed(m), "isSwiftBetting" to false,
            "isOpeningTimeValidated" to true, "betSession" to if (t < m.openTime) 1 else 2,
        )
    }

    fun wallet(phone: String): Map<String, Any> {
        val u = users[phone] ?: return fail("User not found")
        return mapOf("status" to true, "balance" to u.balance.toString()) + settings
    }

    fun bids(b: JsonObject): Map<String, Any> {
        val u = users[b.str("phone")] ?: return fail("User not found")
        val disawar = b.str("is_disawar") == "true"
        val m = markets.find { it.name == b.str("game_name") && it.disawar == disawar } ?: return fail("Market not found")
        if (isClosed(m)) return fail("Market is closed")
        val items = b.getAsJsonArray("bids")?.map { it.asJsonObject }.orEmpty()
        val points = items.map { amount(it.str("points")) }
        if (items.isEmpty() || points.any { it <= 0 }) return fail("Enter valid points")
        if (points.sum() > u.balance) return fail("Insufficient balance")
        val at = now()
        val time = at.format(DateTimeFormatter.ofPattern("hh:mm a", Locale.US))
        items.forEachIndexed { i, it ->
            val type = it.str("game_type")
            bids += Bid(u.phone, m, type, it.str("session").ifEmpty { "NA" }, it.str("digit"), points[i], today(), time, at)
            book(u, points[i], "debit", "Bid: ${m.name} $type")
        }
        return ok("Bid placed successfully", "balance" to u.balance.toString())
    }

    // The digits and panas a bid names, by game type ("NA" where the bid names none).
    private fun fields(b: Bid): Map<String, String> {
        val f = linkedMapOf("openDigit" to "NA", "closeDigit" to "NA", "openPana" to "NA", "closePana" to "NA", "leftDigit" to "NA", "rightDigit" to "NA")
        val d = b.digit
        val p = d.split("-")
        val side = if (b.session == "Open") "open" else "close"
        if (b.market.disawar) when (b.gameType) {
            "Left Digit" -> f["leftDigit"] = d
            "Right Digit" -> f["rightDigit"] = d
            "Jodi" -> if (d.length == 2) { f["leftDigit"] = d.take(1); f["rightDigit"] = d.drop(1) }
        } else when (b.gameType) {
            "Single Digit", "Odd Even" -> f["${side}Digit"] = d
            "Jodi", "Red Bracket" -> if (d.length == 2) { f["openDigit"] = d.take(1); f["closeDigit"] = d.drop(1) }
            "Single Pana", "Double Pana", "Triple Pana", "SP DP TP" -> f["${side}Pana"] = d
            "Half Sangam A" -> if (p.size == 2) { f["openDigit"] = p[0]; f["closePana"] = p[1] }
            "Half Sangam B" -> if (p.size == 2) { f["openPana"] = p[0]; f["closeDigit"] = p[1] }
            "Full Sangam" -> if (p.size == 2) { f["openPana"] = p[0]; f["closePana"] = p[1] }
        }
        return f
    }

    fun bidHistory(phone: String, from: String, to: String, disawar: Boolean, winning: Boolean) =
        newestFirst(bids.filter {
            it.phone == phone && it.market.disawar == disawar && (!winning || it.status == "win") &&
                (from.isEmpty() || it.date >= from) && (to.isEmpty() || it.date <= to)
        }) { it.at }.map {
            mapOf(
                "gameName" to it.market.name, "gameType" to it.gameType, "session" to it.session,
                "amount" to (if (winning) it.won else it.points).toString(), "status" to it.status,
                "date" to it.date, "time" to it.time,
            ) + fields(it)
        }

    fun walletHistory(phone: String, type: String): List<Map<String, String>> {
        val list = when (type) {
            "deposit" -> deposits.filter { it.status == "success" }
            "withdraw" -> withdrawals
            "passbook" -> ledger
            else -> emptyList()
        }
        return newestFirst(list.filter { it.phone == phone }) { it.at }.map {
            mapOf("amount" to it.amount.toString(), "type" to it.type, "status" to it.status, "date" to it.at.toLocalDate().toString(), "remark" to it.remark)
        }
    }

    fun chart(game: String) = results[game].orEmpty().entries.sortedByDescending { it.key }.map { mapOf("date" to it.key, "result" to it.value) }

    fun rates(disawar: Boolean) = if (disawar) rateLists.disawar else rateLists.main

    fun profile(phone: String): Map<String, Any> {
        val u = users[phone] ?: return fail("User not found")
        return mapOf("status" to true, "name" to u.name, "phone" to u.phone) + u.bank
    }

    fun bankDetails(b: JsonObject): Map<String, Any> {
        val u = users[b.str("phone")] ?: return fail("User not found")
        u.bank.keys.forEach { u.bank[it] = b.str(it) }
        return ok("Bank details saved")
    }

    fun addFund(phone: String, amount: String): Map<String, Any> {
        val u = users[phone] ?: return fail("User not found")
        val a = amount(amount)
        if (a <= 0) return fail("Enter a valid amount")
        deposits += Entry(u.phone, a, "credit", "unpaid", "Deposit", now())
        return ok("Deposit request received. Awaiting payment.", "id" to deposits.size.toString())
    }

    fun withdraw(phone: String, amount: String): Map<String, Any> {
        val u = users[phone] ?: return fail("User not found")
        val a = amount(amount)
        if (a <= 0) return fail("Enter a valid amount")
        if (a > u.balance) return fail("Insufficient balance")
        book(u, a, "debit", "Withdraw")
        withdrawals += Entry(u.phone, a, "debit", "pending", "Withdraw", now())
        return ok("Withdraw request sent")
    }

    fun markPaid(phone: String): Map<String, Any> {
        val u = users[phone] ?: return fail("User not found")
        val unpaid = deposits.filter { it.phone == phone && it.status == "unpaid" }
        unpaid.forEach { it.status = "success"; book(u, it.amount, "credit", "Deposit") }
        return ok("${unpaid.size} deposit(s) marked paid", "balance" to u.balance.toString())
    }

    fun declareResult(b: JsonObject): Map<String, Any> {
        val m = markets.find { it.name == b.str("game") } ?: return fail("Market not found")
        val date = b.str("date")
        val digits = Regex("\\d+")
        val result: Map<String, String>
        val shown: String
        if (m.disawar) {
            val j = b.str("jodi")
            if (j.length != 2 || !j.matches(digits)) return fail("Enter a valid result")
            result = mapOf("leftDigit" to j.take(1), "rightDigit" to j.drop(1))
            shown = j
        } else {
            val op = b.str("open_pana")
            val cp = b.str("close_pana")
            if (listOf(op, cp).any { it.length != 3 || !it.matches(digits) }) return fail("Enter a valid result")
            fun digitOf(pana: String) = (pana.sumOf { it - '0' } % 10).toString()
            result = mapOf("openDigit" to digitOf(op), "closeDigit" to digitOf(cp), "openPana" to op, "closePana" to cp)
            shown = "$op-${digitOf(op)}${digitOf(cp)}-$cp"
        }
        if (date.isEmpty()) return fail("Enter a valid date")
        bids.filter { it.market == m && it.date == date && it.status == "pending" }.forEach { bid ->
            val named = fields(bid).filterValues { it != "NA" }
            if (named.isNotEmpty() && named.all { result[it.key] == it.value }) {
                val r = rates(m.disawar).find { it.name == bid.gameType }
                bid.won = if (r == null) 0 else bid.points * amount(r.maxRate) / amount(r.minRate).coerceAtLeast(1)
                bid.status = "win"
                book(users.getValue(bid.phone), bid.won, "credit", "Win: ${m.name} ${bid.gameType}")
            } else bid.status = "loss"
        }
        results.getOrPut(m.name) { mutableMapOf() }[date] = shown
        return ok("Result declared")
    }
}
