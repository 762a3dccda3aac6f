/*
 * Each of the three public constructors fills one dependency slot and leaves the others null, and
 * create matches the requested class and force-unwraps the slot that view model needs. The
 * constructor must therefore fit the view model type: ViewModelFactory(apiService) asked for a
 * HomeViewModel reaches gameRepository!! and throws NullPointerException, while a class not listed
 * throws IllegalArgumentException.
 */
package com.example.matkafun

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.matkafun.data.api.ApiService
import com.example.matkafun.data.api.AuthRepository
import com.example.matkafun.data.api.GameRepository
import com.example.matkafun.data.api.SessionManager
import com.example.matkafun.viewmodel.AuthViewModel
import com.example.matkafun.viewmodel.BiddingViewModel
import com.example.matkafun.viewmodel.ChartViewModel
import com.example.matkafun.viewmodel.DisawarViewModel
import com.example.matkafun.viewmodel.GameRatesViewModel
import com.example.matkafun.viewmodel.HistoryViewModel
import com.example.matkafun.viewmodel.HomeViewModel
import com.example.matkafun.viewmodel.OfferViewModel
import com.example.matkafun.viewmodel.ProfileViewModel
import com.example.matkafun.viewmodel.WalletHistoryViewModel
import com.example.matkafun.viewmodel.WalletViewModel

// Builds each view model from the one dependency its caller hands in.
class ViewModelFactory private constructor(
    private val apiService: ApiService?,
    private val gameRepository: GameRepository?,
    private val authRepository: AuthRepository?,
    private val sessionManager: SessionManager?
) : ViewModelProvider.Factory {
    /**
     * These are the only ways to build a factory; the primary constructor is private, so no other
     * mix of filled slots can exist.
     */
    constructor(apiService: ApiService) : this(apiService, null, null, null)
    constructor(gameRepository: GameRepository) : this(null, gameRepository, null, null)
    constructor(authRepository: AuthRepository, sessionManager: SessionManager) : this(null, null, authRepository, sessionManager)

    /**
     * The cast to T holds because each branch builds exactly the class it was compared against.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        // This view model and the six after it need only the ApiService slot.
        WalletViewModel::class.java -> WalletViewModel(apiService!!)
        HistoryViewModel::class.java -> HistoryViewModel(apiService!!)
        WalletHistoryViewModel::class.java -> WalletHistoryViewModel(apiService!!)
        ChartViewModel::class.java -> ChartViewModel(apiService!!)
        GameRatesViewModel::class.java -> GameRatesViewModel(apiService!!)
        OfferViewModel::class.java -> OfferViewModel(apiService!!)
        ProfileViewModel::class.java -> ProfileViewModel(apiService!!)
        // These three need only the GameRepository slot.
        HomeViewModel::class.java -> HomeViewModel(gameRepository!!)
        DisawarViewModel::class.java -> DisawarViewModel(gameRepository!!)
        BiddingViewModel::class.java -> BiddingViewModel(gameRepository!!)
        // The only view model that needs two slots, which the two-argument constructor fills
        // together.
        AuthViewModel::class.java -> AuthViewModel(authRepository!!, sessionManager!!)
        else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    } as T
}
