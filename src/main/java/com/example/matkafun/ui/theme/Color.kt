package com.example.matkafun.ui.theme

import androidx.compose.ui.graphics.Color

val primaryRed = Color(0xFFD32F2F)

// Both spellings are used by the screens; the JVM name keeps the two getters apart.
@get:JvmName("getPrimaryRedAlias")
val PrimaryRed = primaryRed
