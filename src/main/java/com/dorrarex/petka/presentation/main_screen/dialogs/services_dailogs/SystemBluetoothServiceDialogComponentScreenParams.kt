package com.dorrarex.petka.presentation.main_screen.dialogs.services_dailogs

import kotlinx.serialization.Serializable

/**
 * Carries no data. The Bluetooth settings screen takes no arguments, so a serializable singleton
 * is enough to identify it.
 */
@Serializable
internal object SystemBluetoothServiceDialogComponentScreenParams
