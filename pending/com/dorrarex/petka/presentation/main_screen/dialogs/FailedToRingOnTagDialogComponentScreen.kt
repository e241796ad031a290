package com.dorrarex.petka.presentation.main_screen.dialogs

import androidx.compose.runtime.Composable
import app.core.ComponentContext2
import app.core.Modifier
import com.dorrarex.petka.presentation.main_screen.atoms.FailedToRingOnTagDialogContent
import ru.drabeno.core.navigation.screen.a

/**
 * Takes no params, so the dialog shows the same content every time. Dismiss is its only callback.
 */
class FailedToRingOnTagDialogComponentScreen(
    context: ComponentContext2,
) : a(context) {
    @Composable
    override fun Render(modifier: Modifier) {
        FailedToRingOnTagDialogContent(
            onDismiss = {
                c.i().a()
            }
        )
    }
}
