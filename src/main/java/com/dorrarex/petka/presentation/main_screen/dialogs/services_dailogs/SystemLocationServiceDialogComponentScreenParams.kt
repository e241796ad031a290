/*
 * Serializable parameter object for the system location service dialog; carries no data.
 */
package com.dorrarex.petka.presentation.main_screen.dialogs.services_dailogs

import app.core.ScreenParams
import kotlinx.serialization.Serializable

@Serializable
object SystemLocationServiceDialogComponentScreenParams : ScreenParams
