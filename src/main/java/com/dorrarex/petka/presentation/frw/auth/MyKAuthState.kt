package com.dorrarex.petka.presentation.frw.auth

/**
 * The sign-in screen is ready: what the companion app gave for this device (its account's email and
 * registration exchange data), both null when there is none.
 */
data class MyKAuthState(val token: String?, val deviceDescription: String?) : MyKState
