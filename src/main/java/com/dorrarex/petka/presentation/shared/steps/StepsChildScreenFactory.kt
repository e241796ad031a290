/*
 * Builds the child screen for one step of a StepsComponentScreen, choosing the screen by the
 * integer given at construction. Each child gets the parent's advance as its callback, so when a
 * child finishes, the parent moves to the next step. The incoming params are cast to the class
 * that the chosen screen expects.
 */
package com.dorrarex.petka.presentation.shared.steps

import com.dorrarex.petka.presentation.shared.permissions.PermissionsComponentScreen
import com.dorrarex.petka.presentation.shared.services_turning_on.ServicesTurningOnComponentScreen
import com.dorrarex.petka.presentation.shared.tag_connecting.TagConnectingComponentScreen
import com.dorrarex.petka.presentation.shared.tag_connecting_done.TagConnectingDoneComponentScreen
import app.core.NavigatorContextDelegate
import app.core.PermissionsComponentScreenParams
import app.core.ScreenFactory3
import app.core.ScreenIntents
import app.core.ScreenParams
import app.core.TagConnectingComponentScreenParams
import app.core.TagConnectingDoneParams
import ru.drabeno.core.navigation.screen.BaseScreen

/**
 * type picks the screen: 0 is permissions, 1 is services turning on, 2 is tag connecting, and any
 * other value is tag-connecting-done.
 */
internal class StepsChildScreenFactory<T : ScreenParams>(
    private val component: StepsComponentScreen,
    private val type: Int
) : ScreenFactory3 {
    override fun createScreen(
        context: NavigatorContextDelegate,
        params: ScreenParams,
        intents: ScreenIntents,
    ): BaseScreen {
        // TODO Нужно придумать что то для проверки типа без тупого описания через when.
        return with(component) {
            // Inside with(component) the branches read the parent's factories, advance and
            // onFinish. The params must be of the class the parent registered with this type, or
            // the cast fails.
            when (type) {
                0 -> {
                    // The view model factory and the interactor come from the providers each time
                    // a screen is created.
                    val delegateFactory = permissionsComponentScreenFactory
                    PermissionsComponentScreen(
                        delegateFactory.viewModelFactoryProvider.get(),
                        delegateFactory.interactorProvider.get(),
                        this::advance,
                        context,
                        params as PermissionsComponentScreenParams,
                    )
                }
                1 -> ServicesTurningOnComponentScreen(
                    servicesTurningOnComponentScreenFactory,
                    this::advance,
                    context,
                )
                // Only this child receives the parent's onFinish in addition to advance.
                2 -> TagConnectingComponentScreen(
                    tagConnectingComponentScreenFactory,
                    this::advance,
                    onFinish,
                    context,
                    params as TagConnectingComponentScreenParams,
                )
                else -> TagConnectingDoneComponentScreen(
                    tagConnectingDoneComponentScreenFactory,
                    this::advance,
                    context,
                    params as TagConnectingDoneParams,
                )
            }
        }
    }
}
