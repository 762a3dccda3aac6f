/*
 * Passes the game listing straight through and flattens each PendingBid into a map of game_type,
 * session, digit and points inside a single bids request.
 */
package com.example.matkafun.data.api

import com.example.matkafun.data.models.GameModel
import com.example.matkafun.viewmodel.PendingBid

class GameRepository(private val api: ApiService) {
    suspend fun getGames(disawar: Boolean): List<GameModel> = api.getGames(disawar)

    /**
     * The digit and points go out as the strings the bid form held.
     */
    suspend fun placeBids(phone: String, gameName: String, isDisawar: Boolean, bids: List<PendingBid>): Json =
        api.placeBids(
            mapOf(
                "phone" to phone, "game_name" to gameName, "is_disawar" to isDisawar,
                "bids" to bids.map { mapOf("game_type" to it.gameType, "session" to it.session, "digit" to it.digit, "points" to it.points) }
            )
        )
}
