/*
 * Holds the app's shared red accent color as a top-level constant.
 */
package com.example.matkafun.ui.theme

import androidx.compose.ui.graphics.Color

val primaryRed = Color(0xFFD32F2F)
