package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The location accuracy dialog's params: [needUpdateUserGeo], the user's place is asked again once
 * accuracy is on.
 */
@Serializable
@SerialName("com.dorrarex.petka.presentation.main_screen.dialogs.services_dailogs.LocationAccuracyDialogComponentScreenParams")
data class LocationRequest2(val needUpdateUserGeo: Boolean = false) : ScreenParams
