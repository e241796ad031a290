/*
 * Builds the missing-settings dialog screen from the view model provider, the navigator context
 * and the screen params.
 */
package app.core

import com.dorrarex.petka.presentation.main_screen.dialogs.missing_settings.NecessarySettingsMissingDialogComponentScreen
import javax.inject.Provider

class MissingSettingsScreenFactory(
    val viewModelProvider: Provider<NecessarySettingsViewModel>,
) : ScreenFactory3 {
    override fun createScreen(
        context: NavigatorContextDelegate,
        params: ScreenParams,
        intents: ScreenIntents,
    ): ru.drabeno.core.navigation.screen.BaseScreen {
        // params must be NecessarySettingsMissingDialogParams, or the cast throws
        // ClassCastException.
        return NecessarySettingsMissingDialogComponentScreen(viewModelProvider, context, params as NecessarySettingsMissingDialogParams)
    }
}
