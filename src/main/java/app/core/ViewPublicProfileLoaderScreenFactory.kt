/*
 * Maps a navigation request to the lost pet's profile loader screen, built from the navigator
 * context alone.
 */
package app.core

import com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.loader.ViewPublicProfileLoaderComponentScreen

/** Builds the lost pet's profile loader (no dependencies). */
class ViewPublicProfileLoaderScreenFactory : ScreenFactory3 {
    /**
     * Both params and intents are ignored, so this accepts any params type without a cast.
     */
    override fun createScreen(
        context: NavigatorContextDelegate,
        params: ScreenParams,
        intents: ScreenIntents,
    ): ru.drabeno.core.navigation.screen.BaseScreen = ViewPublicProfileLoaderComponentScreen(context)
}
