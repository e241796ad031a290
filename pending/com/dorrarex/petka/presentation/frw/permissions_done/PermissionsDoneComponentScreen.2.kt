/*
 * Hosts the permissions-done step as a navigable screen: it keeps one PermissionsDoneViewModel and
 * forwards the continue tap from the shared layout to that view model.
 */
package com.dorrarex.petka.presentation.frw.permissions_done

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.NavigatorContextDelegate
import app.core.PermissionsDoneViewModel
import javax.inject.Provider
import ru.drabeno.core.navigation.screen.BaseScreen

internal class PermissionsDoneComponentScreen(
    permissionsDoneViewModelProvider: Provider<PermissionsDoneViewModel>,
    context: NavigatorContextDelegate,
) : BaseScreen(context) {
    /**
     * Built inside retain from the injected provider; the continue callback in Render calls this
     * instance.
     */
    val viewModel: PermissionsDoneViewModel = retain { permissionsDoneViewModelProvider.get() }

    @Composable
    override fun Render(modifier: Modifier) {
        PermissionsDoneScreen(
            modifier = modifier,
            onContinue = { viewModel.onContinueClicked() },
        )
    }
}
