/*
 * Wraps the done screen as a navigable screen: Render draws OwnerContactInfoCreationDoneScreen
 * with the given modifier and calls the constructor's onCompleted each time continue is tapped,
 * and this class itself neither closes nor navigates.
 */
package com.dorrarex.petka.presentation.shared.owner_contact_info_creation_done

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier as Modifier2
import app.core.NavigatorContextDelegate

class OwnerContactInfoCreationDoneComponentScreen(
    private val onCompleted: () -> Unit,
    context: NavigatorContextDelegate,
) : ru.drabeno.core.navigation.screen.BaseScreen(context) {
    @Composable
    override fun Render(modifier: Modifier2) {
        OwnerContactInfoCreationDoneScreen(
            modifier = modifier,
            onContinue = { onCompleted() }
        )
    }
}
