/*
 * Renders the failed-to-ring-on-tag dialog as a navigator screen; the dialog takes no data, and
 * dismissing it closes this screen.
 */
package com.dorrarex.petka.presentation.main_screen.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.NavigatorContextDelegate
import com.dorrarex.petka.presentation.main_screen.atoms.FailedToRingOnTagDialogContent
import ru.drabeno.core.navigation.screen.BaseScreen

class FailedToRingOnTagDialogComponentScreen(
    context: NavigatorContextDelegate,
) : BaseScreen(context) {
    @Composable
    override fun Render(modifier: Modifier) {
        // Dismiss is the only callback, so closing is the dialog's only exit.
        FailedToRingOnTagDialogContent(
            onDismissRequest = {
                navigator.close()
            }
        )
    }
}
