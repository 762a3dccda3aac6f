// Stand-in for the app's backend server (not available): the HTTP API of CONTRACT.md under /api/ on localhost.
package com.example.matkafun.stub

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDateTime

class StubServer(dataDir: File, var clock: () -> LocalDateTime = { LocalDateTime.now() }) {
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val store = StubStore(dataDir, gson) { clock() }
    private var server: HttpServer? = null

    fun start(port: Int = 0): Int {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        s.createContext("/api/") { handle(it) }
        s.start()
        server = s
        return s.address.port
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(ex: HttpExchange) {
        val (code, answer) = try {
            val path = ex.requestURI.path.removePrefix("/api/")
            val q = ex.requestURI.rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
                val kv = it.split("=", limit = 2).map { p -> URLDecoder.decode(p, "UTF-8") }
                kv[0] to kv.getOrElse(1) { "" }
            }
            val text = ex.requestBody.reader().readText()
            val b = JsonParser.parseString(text.ifBlank { "{}" }).let { if (it.isJsonObject) it.asJsonObject else JsonObject() }
            val res = synchronized(store) { route("${ex.requestMethod} $path", q, b) }
            if (res == null) 404 to fail("Not found") else 200 to res
        } catch (e: Exception) {
            400 to fail("Bad request: ${e.message}")
        }
        val bytes = gson.toJson(answer).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun route(call: String, q: Map<String, String>, b: JsonObject): Any? {
        val phone = q["phone"].orEmpty()
        return when (call) {
            "POST register" -> store.register(b.str("name"), b.str("phone"), b.str("password"))
            "POST login" -> store.login(b.str("phone"), b.str("password"))
            "GET games" -> store.games(q["disawar"] == "true")
            "GET wallet" -> store.wallet(phone)
            "POST bids" -> store.bids(b)
            "GET bid_history" -> store.bidHistory(phone, q["from"].orEmpty(), q["to"].orEmpty(), q["disawar"] == "true", q["winning"] == "true")
            "GET wallet_history" -> store.walletHistory(phone, q["type"].orEmpty())
            "GET chart" -> store.chart(q["game"].orEmpty())
            "GET rates" -> store.rates(q["disawar"] == "true")
            "GET offers" -> store.offers
            "GET profile" -> store.profile(phone)
            "POST bank_details" -> store.bankDetails(b)
            "POST add_fund" -> store.addFund(b.str("phone"), b.str("amount"))
            "POST withdraw" -> store.withdraw(b.str("phone"), b.str("amount"))
            "POST admin/mark_paid" -> store.markPaid(b.str("phone"))
            "POST admin/declare_result" -> store.declareResult(b)
            else -> null
        }
    }
}

internal fun JsonObject.str(key: String): String =
    get(key)?.takeIf { it.isJsonPrimitive }?.asString?.trim().orEmpty()

internal fun ok(message: String, vararg more: Pair<String, Any>): Map<String, Any> =
    mapOf("status" to true, "message" to message, *more)

internal fun fail(message: String): Map<String, Any> = mapOf("status" to false, "message" to message)
