/*
 * Runs the permissions part of the FRW flow inside a single child slot. When the screen is
 * created, it registers how the permissions screen is built and makes that screen's completion
 * open the done screen. The slot starts on the done screen if the interactor's
 * allRequiredPermissionsFlow currently holds true, and otherwise on the permissions list with
 * every permission shown. Render draws whichever child the slot currently holds.
 */
package com.dorrarex.petka.presentation.frw.steps

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.FrwStepsViewModel
import app.core.NavigatorContextDelegate
import app.core.PermissionsComponentScreenFactory
import app.core.PermissionsComponentScreenParams
import app.core.PermissionsStepsGroup
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.dorrarex.petka.presentation.components.statusBarPadding
import com.dorrarex.petka.presentation.frw.permissions_done.PermissionsDoneComponentScreenParams
import com.dorrarex.petka.presentation.shared.permissions.PermissionsComponentScreen
import com.dorrarex.petka.presentation.shared.permissions.PermissionsFilterAll
import app.core.ScreenFactory3
import com.dorrarex.petka.presentation.shared.permissions.PermissionsSource
import javax.inject.Provider
import ru.drabeno.core.navigation.host.childNavigationSlot
import ru.drabeno.core.navigation.screen.BaseScreen

internal class FrwStepsComponentScreen(
    val permissionsComponentScreenFactory: PermissionsComponentScreenFactory,
    private val viewModelProvider: Provider<FrwStepsViewModel>,
    context: NavigatorContextDelegate,
) : BaseScreen(context) {
    val viewModel: FrwStepsViewModel = retain { viewModelProvider.get() }

    init {
        // Registration sits in init, above childSlot, because Kotlin runs initialisers in
        // declaration order and the slot's initial permissions configuration may need this factory
        // to build its child.
        navigator.registerScreenFactory(PermissionsComponentScreenParams::class, ScreenFactory3 { contextValue, paramsValue, _ ->
            // Permissions screen of the FRW opens the "done" screen once it completes
            val onCompleted: () -> Unit = {
                navigator.open(PermissionsDoneComponentScreenParams, null)
            }
            val screenDependencies = permissionsComponentScreenFactory
            PermissionsComponentScreen(
                screenDependencies.viewModelFactoryProvider.get(),
                screenDependencies.interactorProvider.get(),
                onCompleted,
                contextValue,
                paramsValue as PermissionsComponentScreenParams,
            )
        })
    }

    private val childSlot =
        childNavigationSlot(
            PermissionsStepsGroup,
            initialConfiguration = {
                if (viewModel.permissionsInteractor.allRequiredPermissionsFlow.value) {
                    PermissionsDoneComponentScreenParams
                } else {
                    PermissionsComponentScreenParams(
                        permissionsFilter = PermissionsFilterAll,
                        analyticsSource = PermissionsSource.FRW,
                    )
                }
            },
        )

    @Composable
    override fun Render(modifier: Modifier) {
        // If the slot holds no child, nothing is drawn; otherwise the child gets the caller's
        // modifier with status-bar padding added.
        childSlot.subscribeAsState().value.child?.instance?.Render(modifier = modifier.statusBarPadding())
    }
}
