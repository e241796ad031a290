/*
 * Provides the composable layout for the KTag connection screen, plus a fixed list of all four
 * flow steps, each paired with a preview screen. The layout draws a back button at the top and
 * renders whatever screen the child slot currently holds beneath it. progressSteps uses the same
 * step order, ids and titles as the component screen. Unlike that screen's list, it always
 * contains every step, whatever the permission or location state.
 */
package com.dorrarex.petka.presentation.main_screen.ktag_connection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.statusBarPadding as contentInsetsPadding
import com.dorrarex.petka.presentation.components.image_buttons.BackButton as ImageButton
import com.dorrarex.petka.presentation.shared.permissions.PermissionsFilterAll
import com.dorrarex.petka.presentation.shared.permissions.PermissionsPreviewComponentScreen
import com.dorrarex.petka.presentation.shared.permissions.PermissionsSource
import com.dorrarex.petka.presentation.shared.services_turning_on.ServicesTurningOnComponentScreenParams
import com.dorrarex.petka.presentation.shared.services_turning_on.ServicesTurningOnPreviewComponentScreen as ServicesTurningOnPreviewScreen
import com.dorrarex.petka.presentation.shared.tag_connecting.TagConnectingPreviewComponentScreen
import com.dorrarex.petka.presentation.shared.tag_connecting_done.TagConnectingDonePreviewComponentScreen
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme as PetkaTheme
import app.core.ChildStep
import app.core.ComposableScreen
import app.core.PermissionsComponentScreenParams
import app.core.CreatedPetData as PetData
import app.core.TagConnectingComponentScreenParams
import app.core.TagConnectingDoneParams

/**
 * As a top-level val, this list and its four preview screens are created once and shared by every
 * reader. Each ChildStep is the first element of its pair and its preview screen is the second.
 * The order is permissions, services, tag connecting, then done.
 */
val progressSteps: List<Pair<ChildStep, ComposableScreen>> = buildList {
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
        ) to PermissionsPreviewComponentScreen()
    )
    add(
        ChildStep(
            targetScreenParams = ServicesTurningOnComponentScreenParams,
            progressBarInfo = KtagConnectionRequiredSteps.Services.let {
                ProgressBarInfo(
                    id = it,
                    titleResId = R.string.main_screen_ktag_connection_progress_services,
                )
            }
        ) to ServicesTurningOnPreviewScreen()
    )
    add(
        ChildStep(
            targetScreenParams = TagConnectingComponentScreenParams(
                PetData(
                    "",
                    ""
                )
            ),
            progressBarInfo = KtagConnectionRequiredSteps.TagConnecting.let {
                ProgressBarInfo(
                    id = it,
                    titleResId = R.string.main_screen_ktag_connection_progress_tag,
                )
            }
        ) to TagConnectingPreviewComponentScreen()
    )
    add(
        ChildStep(
            targetScreenParams = TagConnectingDoneParams(
                PetData(
                    "",
                    ""
                )
            ),
            progressBarInfo = KtagConnectionRequiredSteps.TagConnectingDone.let {
                ProgressBarInfo(
                    id = it,
                    titleResId = R.string.main_screen_ktag_connection_progress_tag_done,
                )
            }
        ) to TagConnectingDonePreviewComponentScreen()
    )
}

@Composable
fun MainScreenKtagConnectionContent(
    childSlot: Value<ChildSlot<*, ComposableScreen>>,
    onFinish: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // background comes before contentInsetsPadding, so the theme background also fills the inset
    // area. The test tag covers the whole column, including the back button.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(
                color = PetkaTheme.colors.background
            )
            .contentInsetsPadding()
            .testTag("TagConnecting"),
    ) {
        // MainScreenKTagConnectionComponentScreen passes navigator::close as onFinish, so tapping
        // this button closes the whole connection screen.
        ImageButton(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 8.dp,
            ),
            onClick = { onFinish() }
        )

        // subscribeAsState turns the slot Value into Compose state, so this part recomposes when
        // the child changes. When the slot has no child, nothing is drawn below the button.
        // weight(1f) gives the child all the height left under the button.
        childSlot.subscribeAsState().value.child?.instance?.Render(
            modifier = Modifier.fillMaxWidth().weight(1f)
        )
    }
}
