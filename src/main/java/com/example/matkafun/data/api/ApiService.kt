/*
 * Retrofit turns each suspend method into an HTTP call on a path relative to the base URL, putting
 * @Query values in the query string and sending @Body maps as JSON. Replies come back either as a
 * loose Json map or as typed lists that the Gson converter fills.
 */
package com.example.matkafun.data.api

import com.example.matkafun.data.models.GameModel
import com.example.matkafun.viewmodel.BidHistoryModel
import com.example.matkafun.viewmodel.ChartEntry
import com.example.matkafun.viewmodel.Offer
import com.example.matkafun.viewmodel.WalletHistoryModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * JvmSuppressWildcards keeps the value type as plain Object in bytecode; otherwise Kotlin emits
 * Map<String, ? extends Object>, and Retrofit rejects wildcard parameter types.
 */
typealias Json = Map<String, @JvmSuppressWildcards Any>

interface ApiService {
    @POST("register") suspend fun register(@Body body: Json): Json
    @POST("login") suspend fun login(@Body body: Json): Json
    // The flag goes out as text, e.g. games?disawar=true, so one endpoint serves both market
    // lists.
    @GET("games") suspend fun getGames(@Query("disawar") disawar: Boolean): List<GameModel>
    @GET("wallet") suspend fun getWallet(@Query("phone") phone: String): Json
    @POST("bids") suspend fun placeBids(@Body body: Json): Json
    @GET("bid_history") suspend fun getBidHistory(
        @Query("phone") phone: String, @Query("from") from: String, @Query("to") to: String,
        @Query("disawar") disawar: Boolean, @Query("winning") winning: Boolean
    ): List<BidHistoryModel>
    @GET("wallet_history") suspend fun getWalletHistory(@Query("phone") phone: String, @Query("type") type: String): List<WalletHistoryModel>
    @GET("chart") suspend fun getChart(@Query("game") game: String): List<ChartEntry>
    @GET("rates") suspend fun getRates(@Query("disawar") disawar: Boolean): List<Map<String, String>>
    @GET("offers") suspend fun getOffers(): List<Offer>
    @GET("profile") suspend fun getProfile(@Query("phone") phone: String): Json
    @POST("bank_details") suspend fun saveBankDetails(@Body body: Json): Json
    @POST("add_fund") suspend fun addFund(@Body body: Json): Json
    @POST("withdraw") suspend fun withdraw(@Body body: Json): Json
}
