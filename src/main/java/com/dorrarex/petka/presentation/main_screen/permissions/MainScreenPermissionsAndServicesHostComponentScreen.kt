/*
 * Hosts a step-by-step permissions flow on the main screen inside a single child navigation slot.
 * The init block registers a factory for StepsComponentScreenParams. That factory builds a
 * permissions step and, only when params.useProgressBar is true, a services step. The slot
 * declared after init opens that steps screen as its initial child. When the steps finish, the
 * flow reports to viewModel.onComplete, and the back button in the rendered content reports to
 * viewModel.onCancel. Because init precedes childSlot in declaration order, the factory is already
 * registered when the slot is created.
 */
package com.dorrarex.petka.presentation.main_screen.permissions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.ChildSlotConfig
import app.core.ChildStep
import app.core.MainScreenPermissionsAndServicesHostParams
import app.core.MainScreenPermissionsAndServicesHostViewModel
import app.core.NavigatorContextDelegate
import app.core.PermissionsComponentScreenParams
import app.core.ScreenFactory3
import app.core.ProgressBarInfo
import app.core.StepsComponentScreenFactory
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.shared.permissions.PermissionsSource
import com.dorrarex.petka.presentation.shared.services_turning_on.ServicesTurningOnComponentScreenParams
import com.dorrarex.petka.presentation.shared.steps.StepsComponentScreenParams
import javax.inject.Provider
import ru.drabeno.core.navigation.host.childNavigationSlot
import ru.drabeno.core.navigation.screen.BaseScreen

internal class MainScreenPermissionsAndServicesHostComponentScreen(
    context: NavigatorContextDelegate,
    viewModelProvider: Provider<MainScreenPermissionsAndServicesHostViewModel>,
    private val params: MainScreenPermissionsAndServicesHostParams,
    stepsComponentScreenFactory: StepsComponentScreenFactory,
) : BaseScreen(
    context,
) {

    /**
     * Wrapped in retain with the provider call inside the lambda; both the completion and the
     * leave callbacks go to this one instance.
     */
    private val viewModel: MainScreenPermissionsAndServicesHostViewModel = retain { viewModelProvider.get() }

    init {
        // The factory ignores its second and third arguments and uses only the context value,
        // reading params each time it builds the screen.
        navigator.registerScreenFactory(StepsComponentScreenParams::class, ScreenFactory3 { contextValue, _, _ ->
            val useProgressBar = params.useProgressBar
            // Arguments are the step list, the completion callback forwarding to
            // viewModel.onComplete, the factory's context, and the same progress-bar flag.
            stepsComponentScreenFactory.stepsComponentScreen(
                buildList {
                    add(
                        ChildStep(
                            PermissionsComponentScreenParams(params.permissionsProvider, PermissionsSource.MAIN_SCREEN),
                            if (useProgressBar) {
                                // The permissions step takes progress index 0; the services step
                                // takes index 1, so with the progress bar on the flow has two
                                // numbered steps.
                                ProgressBarInfo(
                                    0,
                                    R.string.main_screen_permissions_and_services_screen_progress_title_permissions,
                                    false,
                                )
                            } else {
                                // Without the progress bar the permissions step carries no
                                // progress info and is the only step in the list.
                                null
                            },
                        )
                    )
                    // The services step is only part of the flow when the progress bar is shown
                    if (useProgressBar) {
                        add(
                            ChildStep(
                                ServicesTurningOnComponentScreenParams,
                                ProgressBarInfo(
                                    1,
                                    R.string.main_screen_permissions_and_services_screen_progress_title_services,
                                    false,
                                ),
                            )
                        )
                    }
                },
                { viewModel.onComplete() },
                contextValue,
                params.useProgressBar,
            )
        })
    }

    /**
     * The initial configuration is StepsComponentScreenParams, so the slot resolves its child
     * through the factory registered in init.
     */
    private val childSlot = childNavigationSlot(ChildSlotConfig, { StepsComponentScreenParams })

    @Composable
    override fun Render(modifier: Modifier) {
        // Leaving through the back button calls onCancel, which is kept separate from the
        // onComplete reached by finishing the steps.
        MainScreenPermissionsAndServicesHostContent(
            childSlot = childSlot,
            onLeave = { viewModel.onCancel() },
            modifier = modifier
        )
    }
}
