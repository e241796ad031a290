/*
 * Puts the loader screen into navigation: a serializable parameters object identifies this screen,
 * and the screen class renders the loader with back handling.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.loader

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.NavigatorContextDelegate
import app.core.ScreenParams
import com.dorrarex.petka.presentation.public_profile_for_lost_pet.main.PublicProfileForLostPetMainComponentScreenParams
import kotlinx.serialization.Serializable
import ru.drabeno.core.navigation.screen.BaseScreen

/**
 * Has no fields, so opening this screen needs no arguments.
 */
@Serializable
internal object ViewPublicProfileLoaderComponentScreenParams : ScreenParams

internal class ViewPublicProfileLoaderComponentScreen(context: NavigatorContextDelegate) :
    BaseScreen(context) {

    @Composable
    override fun Render(modifier: Modifier) {
        // Back clicks open the main lost-pet profile screen through the navigator, with no extra
        // arguments.
        ViewPublicProfileLoaderScreen(
            onBackButtonClick = {
                navigator.open(PublicProfileForLostPetMainComponentScreenParams)
            }
        )
    }
}
