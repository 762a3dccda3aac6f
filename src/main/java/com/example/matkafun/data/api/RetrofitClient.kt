package com.example.matkafun.data.api

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    // The server address is a setting; runs and tests point it at the stub server on this machine.
    private val baseUrl = System.getProperty("matkafun.baseUrl", "http://localhost:8080/api/")

    val apiService: ApiService by lazy {
        Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build()
            .create(ApiService::class.java)
    }
    val gameRepository: GameRepository by lazy { GameRepository(apiService) }
    val authRepository: AuthRepository by lazy { AuthRepository(apiService) }
}
