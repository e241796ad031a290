/*
 * Wraps an HncComponent in a bottom sheet and closes the screen through the navigator, either when
 * the component calls back or once a sheet dismissal has finished hiding. The component is built
 * once, from the factory, in a child context keyed "hnc". While the lifecycle scope runs, each
 * false value from gpsEnabledFlow builds a Bluetooth requirement for the HncForOwner scenario and
 * passes it to UserAttentionInteractor.
 */
package com.dorrarex.petka.presentation.hot_and_cold

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.core.BluetoothScenario
import app.core.LocalSearchFactory as HncComponentFactory
import app.core.HncComponentParams
import app.core.LocalSearchScreen
import app.core.NavigatorContextDelegate
import app.core.PermissionRequirementsFactoryContract
import app.core.PermissionsInteractor
import app.core.UserAttentionInteractor
import com.arkivanov.decompose.childContext
import com.dorrarex.petka.domain.permission_requirements.model.BluetoothRequirementsScenario
import com.dorrarex.petka.presentation.components.bottom_sheet.HandleTypes
import com.dorrarex.petka.presentation.components.bottom_sheet.PetKaBottomSheetDialog as PetKaBottomSheetContent
import com.dorrarex.petka.presentation.components.bottom_sheet.rememberPetKaBottomSheetState
import com.dorrarex.petka.presentation.components.navigationBarPadding
import com.dorrarex.petka.presentation.components.statusBarPadding
import com.dorrarex.platform.components.bletags.localsearch.impl.presentation.HncComponent
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.drabeno.core.navigation.screen.BaseScreen as Screen

/** Реализация screen HncComponent */
internal class HncComponentScreen(
    context: NavigatorContextDelegate,
    params: LocalSearchScreen,
    hncComponentFactory: HncComponentFactory,
    private val permissionsInteractor: PermissionsInteractor,
    private val featureRequirementsScenarioFactory: PermissionRequirementsFactoryContract,
    private val userAttentionInteractor: UserAttentionInteractor,
) : Screen(context) {

    private val component: HncComponent = run {
        // A null lifecycle lets the child follow this screen's lifecycle, and the "hnc" key must
        // stay unique among this context's children.
        val componentContext = context.childContext("hnc", null)
        // Passing this::onFinish lets the component close the screen itself, and the screen's mode
        // is mapped with toHncMode.
        hncComponentFactory.createComponent(
            context = componentContext,
            params = HncComponentParams(this::onFinish, params.tagId, params.mode.toHncMode()),
        )
    }

    init {
        lifecycleScope.launch {
            permissionsInteractor.gpsEnabledFlow
                .collectLatest { hncRequired ->
                    if (!hncRequired) {
                        val featureRequirementsScenario =
                            BluetoothScenario(BluetoothRequirementsScenario.HncForOwner)
                        val requirement = featureRequirementsScenarioFactory.createRequirement(
                            featureRequirementsScenario,
                        )
                        // createRequirement may return null, and then no attention is requested.
                        requirement?.let { it1 -> userAttentionInteractor.requestAttention(it1) }
                    }
                }
        }
    }

    private fun onFinish() {
        context2.navigator.close()
    }

    @Composable
    override fun Render(modifier: Modifier) {
        val sheetState = rememberPetKaBottomSheetState()
        val coroutineScope = rememberCoroutineScope()

        // Hides the sheet first and closes the screen once hiding is done
        fun dismissBottomSheet() {
            // invokeOnCompletion also fires when the hide is cancelled, so the screen still closes
            // if the sheet animation is cut short.
            coroutineScope.launch { sheetState.hide() }.invokeOnCompletion { onFinish() }
        }

        PetKaBottomSheetContent(
            onDismissRequest = ::dismissBottomSheet,
            modifier = Modifier.statusBarPadding(),
            sheetState = sheetState,
            containerColor = LocalUiKitColors.current.sheetBackground,
        ) {
            // The sheet takes the status bar padding and the content takes the navigation bar
            // padding, so each inset is applied only once.
            component.Render(
                modifier = Modifier.navigationBarPadding(),
            )
        }
    }
}
