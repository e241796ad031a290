/*
 * Builds the dialog screen from the navigator context. params is cast to
 * FailedToRingOnTagDialogComponentScreenParams first, so any other params type fails with
 * ClassCastException, and intents are ignored.
 */
package app.core

import com.dorrarex.petka.presentation.main_screen.dialogs.FailedToRingOnTagDialogComponentScreen
import com.dorrarex.petka.presentation.main_screen.dialogs.FailedToRingOnTagDialogComponentScreenParams

class DialogScreenFactory : ScreenFactory3 {
    override fun createScreen(
        context: NavigatorContextDelegate,
        params: ScreenParams,
        intents: ScreenIntents
    ): ru.drabeno.core.navigation.screen.BaseScreen {
        params as FailedToRingOnTagDialogComponentScreenParams
        return FailedToRingOnTagDialogComponentScreen(context)
    }
}
