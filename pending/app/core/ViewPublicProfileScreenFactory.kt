package app.core

import com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.root.ViewPublicProfileRootComponentScreen

internal class ViewPublicProfileScreenFactory(
    val viewPublicProfileComponentScreenFactory: ViewPublicProfileComponentScreenFactory2,
    val analyticsInteractor: AnalyticsInteractor,
) :
    ScreenFactory<ViewPublicProfileRootParams> {
    /**
     * Each call builds a new screen from params and context, reusing this factory's component
     * screen factory and analytics interactor.
     */
    override fun create(
        context: ScreenContext,
        params: ViewPublicProfileRootParams,
        intents: ScreenIntents,
    ): ru.drabeno.core.navigation.screen.a {
        return ViewPublicProfileRootComponentScreen(
            params = params,
            context = context,
            viewPublicProfileComponentScreenFactory = viewPublicProfileComponentScreenFactory,
            analyticsInteractor = analyticsInteractor
        )
    }
}
