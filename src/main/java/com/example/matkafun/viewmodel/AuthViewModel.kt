/*
 * Runs login and registration and reports progress through one state flow that moves from Idle to
 * Loading and then to Success or Error. Both entry points check their fields locally and then
 * share one helper, which calls the repository, stores the session on success and turns any
 * failure into an error message. resetState puts the flow back to Idle.
 */
package com.example.matkafun.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.matkafun.data.api.AuthRepository
import com.example.matkafun.data.api.Json
import com.example.matkafun.data.api.SessionManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

sealed class AuthState {
    object Idle : AuthState()
    object Loading : AuthState()
    data class Success(val phone: String) : AuthState()
    data class Error(val message: String) : AuthState()
}

class AuthViewModel(private val authRepository: AuthRepository, private val sessionManager: SessionManager) : ViewModel() {
    private val _authState = MutableStateFlow<AuthState>(AuthState.Idle)
    val authState: StateFlow<AuthState> = _authState

    fun login(phone: String, password: String) {
        if (phone.isBlank() || password.isBlank()) {
            _authState.value = AuthState.Error("Enter phone number and password")
            return
        }
        // Blank input never reaches the repository; only the local Error is set.
        authenticate(phone) { authRepository.login(phone, password) }
    }

    fun register(name: String, phone: String, password: String) {
        if (name.isBlank() || phone.isBlank() || password.isBlank()) {
            _authState.value = AuthState.Error("All fields are required")
            return
        }
        authenticate(phone, name) { authRepository.register(name, phone, password) }
    }

    fun resetState() {
        _authState.value = AuthState.Idle
    }

    /**
     * name defaults to an empty string and is saved only when the server answer carries no "name".
     */
    private fun authenticate(phone: String, name: String = "", call: suspend () -> Json) {
        _authState.value = AuthState.Loading
        viewModelScope.launch {
            _authState.value = try {
                val answer = call()
                // The status is compared with the Boolean true, so a missing status or the string
                // "true" counts as failure.
                if (answer["status"] == true) {
                    // The session is saved before Success is published, so an observer that reacts
                    // to Success already finds the login stored.
                    sessionManager.saveLogin(phone, answer["name"]?.toString() ?: name)
                    AuthState.Success(phone)
                } else AuthState.Error(answer["message"]?.toString() ?: "Request failed")
            } catch (e: Exception) {
                // Any exception, such as a network failure, becomes an Error, and a null message
                // falls back to "Request failed".
                AuthState.Error(e.message ?: "Request failed")
            }
        }
    }
}
