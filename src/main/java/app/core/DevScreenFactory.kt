/*
 * Creates the dev component screen, giving it the view-model provider held by the factory and the
 * navigator context.
 */
package app.core

import com.dorrarex.petka.presentation.dev.DevComponentScreen
import com.dorrarex.petka.presentation.dev.DevComponentScreenParams
import javax.inject.Provider

class DevScreenFactory(
    private val viewModelProvider: Provider<DevViewModel>,
) : ScreenFactory3 {
    override fun createScreen(
        context: NavigatorContextDelegate,
        params: ScreenParams,
        intents: ScreenIntents,
    ): ru.drabeno.core.navigation.screen.BaseScreen {
        // The cast throws ClassCastException for any other params type; otherwise params aren't
        // used, and intents aren't used either.
        params as DevComponentScreenParams
        return DevComponentScreen(viewModelProvider, context)
    }
}
