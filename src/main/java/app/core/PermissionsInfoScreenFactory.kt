/*
 * Creates the permissions info screen from the navigator delegate and its open request.
 */
package app.core

import com.dorrarex.petka.presentation.shared.permissions.permissions_info.PermissionsInfoComponentScreen

class PermissionsInfoScreenFactory : ScreenFactory3 {

    /**
     * params must be a PermissionOpenRequest; any other type throws ClassCastException.
     */
    override fun createScreen(
        navigatorContextDelegate: NavigatorContextDelegate,
        params: ScreenParams,
        screenIntents: ScreenIntents
    ): ru.drabeno.core.navigation.screen.BaseScreen =
        PermissionsInfoComponentScreen(navigatorContextDelegate, (params as PermissionOpenRequest))
}
