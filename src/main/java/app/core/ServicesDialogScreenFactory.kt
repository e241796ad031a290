/*
 * Creates a LocationAccuracyDialogComponentScreen from the navigator context, the params cast to
 * LocationRequest2 and the injected view model provider, which is passed on without being called.
 * Params of any other type fail with ClassCastException.
 */
package app.core

import com.dorrarex.petka.presentation.main_screen.dialogs.services_dailogs.LocationAccuracyDialogComponentScreen
import javax.inject.Provider

class ServicesDialogScreenFactory(
    val viewModelProvider: Provider<LocationAccuracyDialogViewModel>
) : ScreenFactory3 {
    override fun createScreen(
        context: NavigatorContextDelegate,
        params: ScreenParams,
        intents: ScreenIntents
    ): ru.drabeno.core.navigation.screen.BaseScreen {
        val locationParams = params as LocationRequest2
        return LocationAccuracyDialogComponentScreen(
            viewModelProvider = viewModelProvider,
            context = context,
            params = locationParams
        )
    }
}
