package app.core

import com.dorrarex.petka.presentation.shared.permissions.permissions_settings_instruction.PermissionsSettingsInstructionComponentScreen
import javax.inject.Provider
import ru.drabeno.core.navigation.screen.BaseScreen

/** Builds the settings instruction of the permission in its params. */
class PermissionsSettingsScreenFactory(
    private val viewModelProvider: Provider<PermissionsSettingsInstructionViewModel>,
) : ScreenFactory3 {
    override fun createScreen(
        context: NavigatorContextDelegate,
        params: ScreenParams,
        intents: ScreenIntents,
    ): BaseScreen =
        // Params of any other type throw ClassCastException.
        PermissionsSettingsInstructionComponentScreen(viewModelProvider, context, params as PermissionsScreenParams)
}
