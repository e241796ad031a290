package com.dorrarex.petka.presentation.main_screen.dialogs

import androidx.compose.runtime.Composable
import app.core.Modifier
import app.core.ScreenContext
import app.core.TooManyProfilesDialogParams
import com.dorrarex.petka.presentation.main_screen.atoms.TooManyProfilesErrorDialog
import ru.drabeno.core.navigation.screen.a

/** Отображаем диалог о слишком большом количестве профилей.
 *
 */
class TooManyProfilesDialogComponentScreen(
    context: ScreenContext,
    private val params: TooManyProfilesDialogParams,
) : a(context) {

    @Composable
    override fun Render(modifier: Modifier) {
        // hasTags passes through unchanged from the params. Retry runs the same c.i().a() call as
        // the failed-to-ring dialog's dismiss.
        TooManyProfilesErrorDialog(
            hasTags = params.hasTags,
            onRetry = {
                c.i().a()
            },
        )
    }
}
