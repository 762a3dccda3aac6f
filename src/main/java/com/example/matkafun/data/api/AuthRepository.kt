/*
 * Packs the login and register arguments into the JSON bodies those endpoints expect and returns
 * the server's reply map as received.
 */
package com.example.matkafun.data.api

class AuthRepository(private val api: ApiService) {
    suspend fun login(phone: String, password: String): Json = api.login(mapOf("phone" to phone, "password" to password))

    suspend fun register(name: String, phone: String, password: String): Json =
        api.register(mapOf("name" to name, "phone" to phone, "password" to password))
}
