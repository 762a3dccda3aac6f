/*
 * Declares every screen route in one Compose NavHost that starts at "splash", and turns
 * home-screen keys into routes or actions. The user's phone number travels as a path segment in
 * most routes, and each destination reads a missing argument as an empty string. View models come
 * from viewModel() with a ViewModelFactory built on a RetrofitClient singleton. Register success
 * and logout both navigate with popUpTo on the graph id, inclusive, which empties the back stack
 * before the new screen opens.
 */
package com.example.matkafun

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.example.matkafun.data.api.RetrofitClient
import com.example.matkafun.data.api.SessionManager
import com.example.matkafun.ui.screens.BidHistoryScreen
import com.example.matkafun.ui.screens.DisawarDashboardScreen
import com.example.matkafun.ui.screens.HomeScreen
import com.example.matkafun.ui.screens.OddEvenScreen
import com.example.matkafun.ui.screens.RedBracketScreen
import com.example.matkafun.ui.screens.RegisterScreen
import com.example.matkafun.ui.screens.RightDigitScreen
import com.example.matkafun.ui.screens.SpDpTpScreen
import com.example.matkafun.viewmodel.BiddingViewModel
import com.example.matkafun.viewmodel.WalletViewModel

/**
 * Path placeholders shared by the game bidding routes; callers must fill them in this order, e.g.
 * bidding_menu/<name>/<session>/<phone>, and the shared route body below reads the same three
 * names back.
 */
private const val GAME_ARGS = "{gameName}/{sessionStatus}/{phoneNumber}"

// The app's navigation graph: every route and where the home screen's keys lead.
@Composable
fun AppContent(sessionManager: SessionManager, activity: MainActivity) {
    // Remembered so the same controller survives recomposition; every navigate and popBackStack
    // callback below captures it.
    val navController = rememberNavController()
    NavHost(navController = navController, startDestination = "splash") {
        SplashDestination(sessionManager, navController)
        composable("register") {
            RegisterScreen(
                viewModel = viewModel(factory = ViewModelFactory(RetrofitClient.authRepository, sessionManager)),
                onNavigateToLogin = { navController.navigate("login") },
                onRegisterSuccess = { phone -> navController.navigate("home/$phone") { popUpTo(navController.graph.id) { inclusive = true } } }
            )
        }
        composable("login") { entry -> entry.LoginRoute(navController, sessionManager) }
        composable("home/{phoneNumber}") { entry ->
            val phone = entry.arguments?.getString("phoneNumber") ?: ""
            // Kept in a local because the onNavigate lambda also reads it: the support key takes
            // admin_wp from walletData at tap time, so until the wallet data has loaded it passes
            // null and support does nothing.
            val walletViewModel: WalletViewModel = viewModel(factory = ViewModelFactory(RetrofitClient.apiService))
            HomeScreen(
                viewModel = viewModel(factory = ViewModelFactory(RetrofitClient.gameRepository)),
                walletViewModel = walletViewModel,
                phoneNumber = phone,
                onGameClick = { game, session -> navController.navigate("bidding_menu/${game.name}/$session/$phone") },
                onLogout = {
                    sessionManager.logout()
                    navController.navigate("login") { popUpTo(navController.graph.id) { inclusive = true } }
                },
                onNavigate = { key ->
                    onHomeKey(key, phone, navController, activity, walletViewModel.walletData.value?.get("admin_wp")?.toString())
                },
                onChartClick = { game -> navController.navigate("chart_table/${game.name}/$phone/false") }
            )
        }
        // Each wrapper here is built with the controller and called with the back-stack entry; the
        // forms called with this also pass the AnimatedContentScope that the composable lambda
        // runs in.
        composable("charts/{phoneNumber}") { entry -> with(HomeRouteContent(navController)) { invoke(entry) } }
        composable("disawar_charts/{phoneNumber}") { entry -> with(DisawarRouteContent(navController)) { invoke(entry) } }
        composable("chart_table/{gameName}/{phoneNumber}/{isDisawar}") { entry -> with(ChartTableRouteContent(navController)) { invoke(entry) } }
        composable("rates/{phoneNumber}") { entry -> with(GameRatesRouteContent(navController)) { invoke(entry) } }
        composable("disawar_rates/{phoneNumber}") { entry -> GameRatesRoute(navController)(entry) }
        composable("bidding_menu/$GAME_ARGS") { entry -> BiddingMenuDestination(navController).invoke(this, entry) }
        SingleDigitDestination(navController)
        JodiDestination(navController)
        composable("single_pana/$GAME_ARGS") { entry -> SinglePanaDestination(navController)(this, entry) }
        composable("double_pana/$GAME_ARGS") { entry -> DoublePanaDestination(navController)(this, entry) }
        composable("triple_pana/$GAME_ARGS") { entry -> TriplePanaDestination(navController)(this, entry) }
        composable("half_sangam_a/$GAME_ARGS") { entry -> with(HalfSangamARoute(navController)) { invoke(entry) } }
        composable("half_sangam_b/$GAME_ARGS") { entry -> with(HalfSangamBRoute(navController)) { invoke(entry) } }
        composable("full_sangam/$GAME_ARGS") { entry -> with(FullSangamRoute(navController)) { invoke(entry) } }
        // Registers three routes that share one body; the loop variable is captured per route, so
        // odd_even/<game>/<session>/<phone> shows OddEvenScreen, and only red_bracket reaches the
        // else branch.
        listOf("sp_dp_tp", "odd_even", "red_bracket").forEach { route ->
            composable("$route/$GAME_ARGS") { entry ->
                val args = entry.arguments
                val gameName = args?.getString("gameName") ?: ""
                val sessionStatus = args?.getString("sessionStatus") ?: ""
                val phone = args?.getString("phoneNumber") ?: ""
                // In a NavHost destination viewModel() is scoped to the back-stack entry, so each
                // visit gets its own BiddingViewModel and pending bids do not carry over from
                // another route.
                val bidding: BiddingViewModel = viewModel(factory = ViewModelFactory(RetrofitClient.gameRepository))
                val wallet: WalletViewModel = viewModel(factory = ViewModelFactory(RetrofitClient.apiService))
                // All three screens share one back action that pops this entry.
                val onBack: () -> Unit = { navController.popBackStack() }
                when (route) {
                    "sp_dp_tp" -> SpDpTpScreen(gameName, sessionStatus, phone, bidding, wallet, onBack)
                    "odd_even" -> OddEvenScreen(gameName, sessionStatus, phone, bidding, wallet, onBack)
                    else -> RedBracketScreen(gameName, sessionStatus, phone, bidding, wallet, onBack)
                }
            }
        }
        composable("disawar_dashboard/{phoneNumber}") { entry ->
            val phone = entry.arguments?.getString("phoneNumber") ?: ""
            DisawarDashboardScreen(
                phoneNumber = phone,
                viewModel = viewModel(factory = ViewModelFactory(RetrofitClient.gameRepository)),
                onBack = { navController.popBackStack() },
                onGameClick = { name -> navController.navigate("disawar_game_menu/$name/$phone") },
                onNavigate = { route -> navController.navigate("$route/$phone") }
            )
        }
        // Disawar game routes take only the game name and phone, with no session segment as in
        // GAME_ARGS.
        composable("disawar_game_menu/{gameName}/{phoneNumber}") { entry -> DisawarGameMenuRoute(navController)(entry) }
        composable("left_digit/{gameName}/{phoneNumber}") { entry -> LeftDigitRoute(navController)(entry) }
        composable("right_digit/{gameName}/{phoneNumber}") { entry ->
            RightDigitScreen(
                gameName = entry.arguments?.getString("gameName") ?: "",
                phoneNumber = entry.arguments?.getString("phoneNumber") ?: "",
                viewModel = viewModel(factory = ViewModelFactory(RetrofitClient.gameRepository)),
                walletViewModel = viewModel(factory = ViewModelFactory(RetrofitClient.apiService)),
                onBack = { navController.popBackStack() }
            )
        }
        composable("disawar_jodi/{gameName}/{phoneNumber}") { entry -> with(DisawarJodiDestination(navController)) { invoke(entry) } }
        composable("wallet/{phoneNumber}") { entry -> with(WalletMenuDestination(navController)) { invoke(entry) } }
        composable("add_funds/{phoneNumber}") { entry -> AddFundsDestination(navController).invoke(this, entry) }
        composable("withdraw_fund/{phoneNumber}") { entry -> WithdrawFundRoute(navController)(this, entry) }
        composable("withdraw_method/{phoneNumber}") { entry -> WithdrawMethodRoute(navController)(this, entry) }
        composable("withdraw_bank/{phoneNumber}") { entry -> WithdrawBankRoute(navController)(this, entry) }
        composable("deposit_history/{phoneNumber}") { entry -> entry.WalletHistoryDepositRoute(navController) }
        composable("withdraw_history/{phoneNumber}") { entry -> entry.WalletHistoryWithdrawRoute(navController) }
        composable("history/{phoneNumber}") { entry -> WalletHistoryRoute(navController)(this, entry) }
        composable("bid_history/{phoneNumber}") { entry ->
            val phone = entry.arguments?.getString("phoneNumber") ?: ""
            BidHistoryScreen(
                viewModel = viewModel(factory = ViewModelFactory(RetrofitClient.apiService)),
                phoneNumber = phone,
                isWinning = false,
                isDisawar = false,
                onBack = { navController.popBackStack() },
                onNavigateWins = { navController.navigate("winning_history/$phone") }
            )
        }
        composable("winning_history/{phoneNumber}") { entry -> WinningHistoryRoute(navController)(this, entry) }
        composable("disawar_bid_history/{phoneNumber}") { entry -> BidHistoryRoute(navController)(this, entry) }
        composable("disawar_winning_history/{phoneNumber}") { entry -> WinningHistoryTabRoute(navController)(this, entry) }
        // offers and privacy take no phone segment, which matches onHomeKey navigating to those
        // keys as they are.
        composable("offers") { entry -> with(OfferDestination(navController)) { invoke(entry) } }
        composable("privacy") { entry -> with(PrivacyPolicyDestination(navController)) { invoke(entry) } }
        composable("profile/{phoneNumber}") { entry -> ProfileDestination(navController).invoke(this, entry) }
    }
}

// Routes the home screen's keys (buttons, top bar and drawer) to their destinations.
private fun onHomeKey(key: String, phone: String, navController: NavHostController, activity: MainActivity, adminWp: String?) {
    // Keys map to routes by name: add_fund goes to add_funds/<phone>, offers and privacy go bare,
    // and any other key, e.g. wallet, becomes wallet/<phone>. A key with no matching route makes
    // navigate throw IllegalArgumentException.
    when (key) {
        "add_fund" -> navController.navigate("add_funds/$phone")
        "share" -> activity.shareApp()
        "offers", "privacy" -> navController.navigate(key)
        "support" -> {
            // The same WhatsApp chat the home screen's support row opens.
            val cleanPhone = adminWp?.replace("+", "") ?: return
            // Swallows failures such as ActivityNotFoundException when no app can open the link,
            // so the tap has no effect instead of crashing.
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/$cleanPhone?text=Hello, I need support")))
            } catch (_: Exception) {}
        }
        else -> navController.navigate("$key/$phone")
    }
}
