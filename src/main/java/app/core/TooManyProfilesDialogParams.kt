package app.core

import com.dorrarex.petka.presentation.main_screen.dialogs.TooManyProfilesDialogComponentScreen
import kotlinx.serialization.Serializable
import ru.drabeno.core.navigation.screen.BaseScreen

/** The too-many-profiles dialog: the most pet profiles a user may have. */
@Serializable
data class TooManyProfilesDialogParams(val maxPetProfiles: Int) : ScreenParams

/** Builds the too-many-profiles dialog for its params. */
class TooManyProfilesDialogScreenFactory : ScreenFactory3 {
    override fun createScreen(context: NavigatorContextDelegate, params: ScreenParams, intents: ScreenIntents): BaseScreen =
        TooManyProfilesDialogComponentScreen(context, params as TooManyProfilesDialogParams)
}
