/*
 * Builds the KTag connection screen from three injected dependencies and the navigation context.
 * The params must be KTagConnectionScreenParams, and intents is not used.
 */
package app.core

import com.dorrarex.petka.presentation.main_screen.ktag_connection.MainScreenKTagConnectionComponentScreen as KtagConnectionScreen

class KtagConnectionScreenFactoryImpl(
    val permissionsInteractor: PermissionsInteractor,
    val petsInfoInteractor: PetsInfoInteractor,
    val stepsComponentScreenFactory: StepsComponentScreenFactory,
) : ScreenFactory3 {

    override fun createScreen(
        context: NavigatorContextDelegate,
        params: ScreenParams,
        intents: ScreenIntents
    ): ru.drabeno.core.navigation.screen.BaseScreen {
        // A plain cast, so params of any other type fail here with ClassCastException before any
        // screen is built.
        params as KTagConnectionScreenParams
        return KtagConnectionScreen(permissionsInteractor, petsInfoInteractor, stepsComponentScreenFactory, context, params)
    }
}
