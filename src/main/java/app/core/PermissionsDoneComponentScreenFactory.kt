/*
 * Builds the step's screen from the view model provider and the navigator context; the intents are
 * not used.
 */
package app.core

import com.dorrarex.petka.presentation.frw.permissions_done.PermissionsDoneComponentScreen
import com.dorrarex.petka.presentation.frw.permissions_done.PermissionsDoneComponentScreenParams
import javax.inject.Provider
import ru.drabeno.core.navigation.screen.BaseScreen

/** Builds the "permissions done" step of the first-run wizard. */
class PermissionsDoneComponentScreenFactory(
    private val viewModelProvider: Provider<PermissionsDoneViewModel>,
) : ScreenFactory3 {
    override fun createScreen(
        context: NavigatorContextDelegate,
        params: ScreenParams,
        intents: ScreenIntents,
    ): BaseScreen {
        // The cast throws ClassCastException if the screen is opened with any other params;
        // otherwise the params are not used.
        params as PermissionsDoneComponentScreenParams
        return PermissionsDoneComponentScreen(viewModelProvider, context)
    }
}
