package com.dorrarex.petka.presentation.frw.welcome

import app.core.ScreenParams
import kotlinx.serialization.Serializable

/**
 * Navigation key for the First Run Wizard welcome screen.
 */
@Serializable
data object WelcomeComponentScreenParams : ScreenParams
