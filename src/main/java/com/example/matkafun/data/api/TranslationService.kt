/*
 * Looks up fixed UI labels in a table of English and Hindi pairs, choosing one side by the
 * language code.
 */
package com.example.matkafun.data.api

object TranslationService {
    /**
     * Each pair is (text for English mode, text for Hindi mode). For language that gives हिंदी in
     * English mode and English in Hindi mode, so that label names the language not in use.
     */
    private val texts = mapOf(
        "charts" to ("Charts" to "चार्ट"),
        "help_support" to ("Help & Support" to "सहायता"),
        "transaction_history" to ("Transaction History" to "लेन-देन इतिहास"),
        "privacy_policy" to ("Privacy Policy" to "गोपनीयता नीति"),
        "my_profile" to ("My Profile" to "मेरी प्रोफ़ाइल"),
        "game_rates" to ("Game Rates" to "खेल दरें"),
        "credit" to ("Credit" to "जमा"),
        "debit" to ("Debit" to "नामे"),
        "deposit_history" to ("Deposit History" to "जमा इतिहास"),
        "withdraw_history" to ("Withdraw History" to "निकासी इतिहास"),
        "bid_history" to ("Bid History" to "बोली इतिहास"),
        "winning_history" to ("Winning History" to "जीत इतिहास"),
        "offers" to ("Offers" to "ऑफ़र"),
        "share" to ("Share App" to "ऐप शेयर करें"),
        "language" to ("हिंदी" to "English"),
        "logout" to ("Logout" to "लॉग आउट"),
        "exit_title" to ("Exit App" to "ऐप बंद करें"),
        "exit_message" to ("Do you want to exit?" to "क्या आप बाहर निकलना चाहते हैं?"),
        "exit" to ("Exit" to "बाहर निकलें"),
        "cancel" to ("Cancel" to "रद्द करें")
    )

    // Unknown keys come back unchanged; "hi" picks Hindi, any other code English.
    fun translate(key: String, langCode: String): String =
        texts[key]?.let { if (langCode == "hi") it.second else it.first } ?: key
}
