package app.core

import com.dorrarex.petka.presentation.main_screen.dialogs.FailedToRingOnTagDialogComponentScreen
import com.dorrarex.petka.presentation.main_screen.dialogs.FailedToRingOnTagDialogParams

class DialogScreenFactory : ScreenFactory {
    override fun createScreen(
        context: NavigatorContextDelegate,
        params: ScreenParams,
        intents: ScreenIntents
    ): ru.drabeno.core.navigation.screen.a {
        // Params of any other type throw ClassCastException. The params are not otherwise used.
        params as FailedToRingOnTagDialogParams
        return FailedToRingOnTagDialogComponentScreen(context)
    }
}
