package com.dorrarex.petka.presentation.shared.steps

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.core.ChildStep
import app.core.ComposableScreen
import app.core.CreatedPetData
import app.core.PermissionsComponentScreenParams
import app.core.ProgressBarItem
import app.core.TagConnectingComponentScreenParams
import app.core.TagConnectingDoneParams
import app.core.createProgressBarInfo
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.LocalSystemBarsInsets
import com.dorrarex.petka.presentation.components.PetkaTopProgressBar
import com.dorrarex.petka.presentation.main_screen.ktag_connection.KtagConnectionRequiredSteps
import com.dorrarex.petka.presentation.shared.permissions.PermissionsFilterAll
import com.dorrarex.petka.presentation.shared.permissions.PermissionsPreviewComponentScreen
import com.dorrarex.petka.presentation.shared.permissions.PermissionsSource
import com.dorrarex.petka.presentation.frw.permissions_done.PermissionsDoneComponentScreenParams
import com.dorrarex.petka.presentation.frw.permissions_done.PermissionsDonePreviewComponentScreen
import com.dorrarex.petka.presentation.shared.services_turning_on.ServicesTurningOnComponentScreenParams
import com.dorrarex.petka.presentation.shared.services_turning_on.ServicesTurningOnPreviewScreen
import com.dorrarex.petka.presentation.shared.tag_connecting.TagConnectingPreviewComponentScreen
import com.dorrarex.petka.presentation.shared.tag_connecting_done.TagConnectingDonePreviewComponentScreen
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors

/**
 * Both steps carry null progress info, so StepsScreen never draws the progress bar for this list.
 */
val frwSteps: List<Pair<ChildStep, ComposableScreen>> = buildList {
    add(
        ChildStep(
            params = PermissionsComponentScreenParams(
                filter = PermissionsFilterAll,
                source = PermissionsSource.FRW
            ),
            progressBarInfo = null
        ) to PermissionsPreviewComponentScreen()
    )
    add(
        ChildStep(
            params = PermissionsDoneComponentScreenParams,
            progressBarInfo = null
        ) to PermissionsDonePreviewComponentScreen()
    )
}

/**
 * Every step here carries progress info, so the progress bar can be drawn; the order is
 * permissions, services, tag connecting, tag connecting done.
 */
val ktagConnectionSteps: List<Pair<ChildStep, ComposableScreen>> = buildList {
    // One instance is shared by the tag connecting and tag connecting done steps.
    val emptyPetData = CreatedPetData("", "")
    add(
        ChildStep(
            params = PermissionsComponentScreenParams(
                filter = PermissionsFilterAll,
                source = PermissionsSource.MAIN_SCREEN
            ),
            progressBarInfo = createProgressBarInfo(
                KtagConnectionRequiredSteps.Permissions,
                R.string.main_screen_ktag_connection_progress_permissions
            )
        ) to PermissionsPreviewComponentScreen()
    )
    add(
        ChildStep(
            params = ServicesTurningOnComponentScreenParams,
            progressBarInfo = createProgressBarInfo(
                KtagConnectionRequiredSteps.Services,
                R.string.main_screen_ktag_connection_progress_services
            )
        ) to ServicesTurningOnPreviewScreen()
    )
    add(
        ChildStep(
            params = TagConnectingComponentScreenParams(emptyPetData),
            progressBarInfo = createProgressBarInfo(
                KtagConnectionRequiredSteps.TagConnecting,
                R.string.main_screen_ktag_connection_progress_tag
            )
        ) to TagConnectingPreviewComponentScreen()
    )
    add(
        ChildStep(
            params = TagConnectingDoneParams(emptyPetData),
            progressBarInfo = createProgressBarInfo(
                KtagConnectionRequiredSteps.TagConnectingDone,
                R.string.main_screen_ktag_connection_progress_tag_done
            )
        ) to TagConnectingDonePreviewComponentScreen()
    )
}

@Composable
fun StepsScreen(
    childComposeComponent: ComposableScreen,
    currentStep: ChildStep,
    stepsList: List<ChildStep>,
    showProgressBar: Boolean,
    modifier: Modifier = Modifier,
) {
    val systemBarsTopInsets = LocalSystemBarsInsets.current.only(WindowInsetsSides.Top)
    // Computed once, on first composition, because remember has no keys, so a later stepsList is
    // not picked up. Entries keep stepsList's order and size and are null where a step has no
    // progress info.
    val progressBarItems = remember {
        stepsList.map { step ->
            step.progressBarInfo?.let {
                ProgressBarItem(
                    stepIndex = it.stepIndex,
                    titleId = it.titleId,
                )
            }
        }
    }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The progress bar is shown only when every step carries progress info
        if (showProgressBar && progressBarItems.all { it != null }) {
            // The null check covers stepsList only. currentStep must also carry progress info
            // whenever the bar is drawn, or the !! here throws.
            PetkaTopProgressBar(
                progressItems = progressBarItems.map { it!! },
                currentItem = currentStep.progressBarInfo?.let {
                    ProgressBarItem(
                        stepIndex = it.stepIndex,
                        titleId = it.titleId,
                    )
                }!!,
                isStepDone = currentStep.progressBarInfo!!.finished,
                modifier = Modifier.fillMaxWidth()
            )
        }

        // weight(1f) gives the child the height left below the progress bar. Consuming the top
        // system bar insets means the child's descendants do not pad for them again.
        StepsChild(
            childComposeComponent = childComposeComponent,
            modifier = Modifier
                .weight(1f)
                .consumeWindowInsets(systemBarsTopInsets.asPaddingValues()),
        )
    }
}

@Composable
fun StepsChild(
    childComposeComponent: ComposableScreen,
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier,
        color = LocalUiKitColors.current.background,
    ) {
        // A fresh Modifier is passed because the Surface already applies the caller's modifier, so
        // weight and inset consumption are applied only once.
        childComposeComponent.Content(modifier = Modifier)
    }
}
