/*
 * Hosts the KTag connection flow for one pet. On creation it builds the ordered list of steps,
 * starts a background refresh of pets and registers how to build the steps screen. The steps list
 * is fixed at construction from the current permission and location state. That same list feeds
 * the steps screen and decides whether it shows progress. The child slot then opens that steps
 * screen, and Render shows it under a back button. The back button and finishing the steps both
 * close this screen through the navigator.
 */
package com.dorrarex.petka.presentation.main_screen.ktag_connection

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.shared.permissions.PermissionsFilterAll
import com.dorrarex.petka.presentation.shared.permissions.PermissionsSource
import com.dorrarex.petka.presentation.shared.services_turning_on.ServicesTurningOnComponentScreenParams
import com.dorrarex.petka.presentation.shared.steps.StepsComponentScreenParams
import kotlinx.coroutines.launch
import ru.drabeno.core.navigation.host.childNavigationSlot
import app.core.ScreenFactory3
import ru.drabeno.core.navigation.screen.BaseScreen
import app.core.ChildStep
import app.core.KTagConnectionScreenParams
import app.core.NavigatorContextDelegate
import app.core.PermissionsComponentScreenParams
import app.core.PermissionsInteractor
import app.core.PetsInfoInteractor
import app.core.StepsComponentScreenFactory
import app.core.StepsScreenKey
import app.core.TagConnectingComponentScreenParams
import app.core.TagConnectingDoneParams

internal class MainScreenKTagConnectionComponentScreen(
    permissionsInteractor: PermissionsInteractor,
    private val petsInfoInteractor: PetsInfoInteractor,
    stepsComponentScreenFactory: StepsComponentScreenFactory,
    context: NavigatorContextDelegate,
    private val params: KTagConnectionScreenParams,
) : BaseScreen(context) {

    /**
     * Список шагов в флоу подключения KTag.
     * Шаги с разрешениями и включением сервисов добавляются, только если они ещё не выполнены.
     */
    val steps: List<ChildStep> = buildList {
        // Each condition reads the flow's value only once, so a step skipped here stays skipped
        // even if permissions or location change while this screen lives. The order of the adds is
        // the order of the steps: permissions, services, tag connecting, done. For example, with
        // permissions granted but location not ready, the list has three steps and starts with
        // services.
        if (permissionsInteractor.allRequiredPermissionsFlow.value.not()) {
            add(
                ChildStep(
                    targetScreenParams = PermissionsComponentScreenParams(
                        permissionsFilter = PermissionsFilterAll,
                        analyticsSource = PermissionsSource.MAIN_SCREEN,
                    ),
                    progressBarInfo = KtagConnectionRequiredSteps.Permissions.let {
                        ProgressBarInfo(
                            id = it,
                            titleResId = R.string.main_screen_ktag_connection_progress_permissions,
                        )
                    }
                )
            )
        }
        if (permissionsInteractor.locationReadyFlow.value.not()) {
            add(
                ChildStep(
                    targetScreenParams = ServicesTurningOnComponentScreenParams,
                    progressBarInfo = KtagConnectionRequiredSteps.Services.let {
                        ProgressBarInfo(
                            id = it,
                            titleResId = R.string.main_screen_ktag_connection_progress_services,
                        )
                    }
                )
            )
        }
        // The tag connecting and done steps are always added, and both take the pet data from
        // params. The list therefore holds between two and four entries.
        add(
            ChildStep(
                targetScreenParams = TagConnectingComponentScreenParams(params.petData),
                progressBarInfo = KtagConnectionRequiredSteps.TagConnecting.let {
                    ProgressBarInfo(
                        id = it,
                        titleResId = R.string.main_screen_ktag_connection_progress_tag,
                    )
                }
            )
        )
        add(
            ChildStep(
                targetScreenParams = TagConnectingDoneParams(params.petData),
                progressBarInfo = KtagConnectionRequiredSteps.TagConnectingDone.let {
                    ProgressBarInfo(
                        id = it,
                        titleResId = R.string.main_screen_ktag_connection_progress_tag_done,
                    )
                }
            )
        )
    }

    /**
     * fetchPets runs in the screen's lifecycle scope and is not awaited, so construction and the
     * steps flow carry on while the pets are fetched.
     */
    init {
        lifecycleScope.launch {
            petsInfoInteractor.fetchPets()
        }
    }

    init {
        // The factory ignores its second and third arguments and builds the steps screen from this
        // class's steps list. Finishing the last step closes this whole screen. withProgress is
        // false only when both optional steps were left out, leaving just the two tag steps.
        navigator.registerScreenFactory(StepsComponentScreenParams::class, ScreenFactory3 { contextValue, _, _ ->
            stepsComponentScreenFactory.stepsComponentScreen(
                steps = steps,
                onFinish = navigator::close,
                context = contextValue,
                // Кнопка информации о шагах нужна, если в флоу есть шаг разрешений или включения сервисов
                withProgress = steps.any {
                    it.targetScreenParams is PermissionsComponentScreenParams ||
                            it.targetScreenParams is ServicesTurningOnComponentScreenParams
                },
            )
        })
    }

    /**
     * Property initializers and init blocks run from top to bottom, so the factory above is
     * registered before this slot is created for the StepsComponentScreenParams it handles.
     */
    private val childSlot = childNavigationSlot(
        StepsScreenKey,
        { StepsComponentScreenParams }
    )

    @Composable
    override fun Render(modifier: Modifier) {
        MainScreenKtagConnectionContent(
            childSlot = childSlot,
            onFinish = navigator::close,
            modifier = modifier,
        )
    }
}
