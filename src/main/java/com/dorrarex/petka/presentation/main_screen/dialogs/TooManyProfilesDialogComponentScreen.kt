package com.dorrarex.petka.presentation.main_screen.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.NavigatorContextDelegate
import app.core.TooManyProfilesDialogParams
import com.dorrarex.petka.presentation.main_screen.atoms.TooManyProfilesErrorDialog
import ru.drabeno.core.navigation.screen.BaseScreen

/** Отображаем диалог о слишком большом количестве профилей.
 *
 */
class TooManyProfilesDialogComponentScreen(
    context: NavigatorContextDelegate,
    private val params: TooManyProfilesDialogParams,
) : BaseScreen(context) {

    @Composable
    override fun Render(modifier: Modifier) {
        // The count passes through unchanged from the params. Dismiss closes this dialog, as the
        // failed-to-ring dialog's dismiss does.
        TooManyProfilesErrorDialog(
            petsCount = params.maxPetProfiles,
            onDismiss = {
                navigator.close()
            },
        )
    }
}
