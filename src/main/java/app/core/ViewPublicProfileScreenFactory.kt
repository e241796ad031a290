/*
 * Builds the public profile root screen for navigation. It passes the navigator context, its
 * nested screen factory and the analytics interactor into every
 * ViewPublicProfileRootComponentScreen it creates.
 */
package app.core

import com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.root.ViewPublicProfileRootComponentScreen

class ViewPublicProfileScreenFactory(
    val viewPublicProfileComponentScreenFactory: ViewPublicProfileComponentScreenFactory2,
    val analyticsInteractor: AnalyticsInteractor,
) :
    ScreenFactory3 {
    override fun createScreen(
        context: NavigatorContextDelegate,
        params: ScreenParams,
        intents: ScreenIntents,
    ): ru.drabeno.core.navigation.screen.BaseScreen {
        // params is cast to ViewPublicProfileRootParams, so any other ScreenParams type throws
        // ClassCastException here.
        return ViewPublicProfileRootComponentScreen(
            params = params as ViewPublicProfileRootParams,
            context = context,
            viewPublicProfileComponentScreenFactory = viewPublicProfileComponentScreenFactory,
            analyticsInteractor = analyticsInteractor
        )
    }
}
