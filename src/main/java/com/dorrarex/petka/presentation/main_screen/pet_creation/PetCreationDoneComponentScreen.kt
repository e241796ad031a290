/*
 * Confirmation screen shown after a pet is created; its continue action opens the tag connection
 * screen for the same pet.
 */
package com.dorrarex.petka.presentation.main_screen.pet_creation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.KTagConnectionScreenParams
import app.core.NavigatorContextDelegate
import app.core.PetCreationDoneParams
import ru.drabeno.core.navigation.screen.BaseScreen

class PetCreationDoneComponentScreen(
    context: NavigatorContextDelegate,
    private val params: PetCreationDoneParams,
) : BaseScreen(context) {
    @Composable
    override fun Render(
        modifier: Modifier,
    ) {
        // Continue forwards the pet data received in params, set by the creation screen, to the
        // tag connection screen.
        PetCreationDoneContent(
            modifier = modifier,
            onContinue = {
                navigator.open(KTagConnectionScreenParams(params.petData), null)
            },
        )
    }
}
