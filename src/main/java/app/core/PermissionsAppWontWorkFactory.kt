/*
 * Screen factory for the permissions app-won't-work screen. createScreen requires params to be
 * PermissionsAppWontWorkComponentScreenParams and throws ClassCastException otherwise. It builds
 * the screen from the navigator context alone.
 */
package app.core

import com.dorrarex.petka.presentation.shared.permissions.permissions_app_wont_work.PermissionsAppWontWorkComponentScreen
import com.dorrarex.petka.presentation.shared.permissions.permissions_app_wont_work.PermissionsAppWontWorkComponentScreenParams

class PermissionsAppWontWorkFactory : ScreenFactory3 {
    override fun createScreen(
        context: NavigatorContextDelegate,
        params: ScreenParams,
        intents: ScreenIntents,
    ): ru.drabeno.core.navigation.screen.BaseScreen {
        val screenParams = params as PermissionsAppWontWorkComponentScreenParams
        return PermissionsAppWontWorkComponentScreen(context)
    }
}
