/*
 * Shows the permissions-done screen and, on continue, closes the first-run flow in three steps. It
 * reports the done event to analytics, sets isFrwCompleted to true in app preferences, then sends
 * navigation to the main host screen. The view model comes from an injected provider wrapped in
 * retain.
 */
package com.dorrarex.petka.presentation.frw.permissions_done

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.NavigatorContextDelegate
import app.core.PermissionsDoneViewModel
import com.dorrarex.petka.presentation.main_screen.host.MainHostComponentScreenParams
import javax.inject.Inject
import javax.inject.Provider
import ru.drabeno.core.navigation.screen.BaseScreen

/**
 * Точка входа в компонент экрана "Разрешения дано".
 */
class PermissionsDoneComponentScreen @Inject constructor(
    permissionsDoneViewModelProvider: Provider<PermissionsDoneViewModel>,
    context: NavigatorContextDelegate,
) : BaseScreen(context) {

    /**
     * Provider.get() runs inside the retain block, so a view model is created only when retain
     * invokes that block.
     */
    private val viewModel: PermissionsDoneViewModel = retain { permissionsDoneViewModelProvider.get() }

    @Composable
    override fun Render(modifier: Modifier) {
        PermissionsDoneScreen(
            modifier = modifier,
            onContinue = {
                viewModel.frwAnalytics.reportDone()
                viewModel.appPreferences.isFrwCompleted = true
                viewModel.sendNavigation(
                    MainHostComponentScreenParams,
                    null,
                )
            },
        )
    }
}
