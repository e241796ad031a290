/*
 * Runs a flow of several steps. It registers a StepsChildScreenFactory with its navigator for each
 * step params class, and it shows the child open in one navigation slot through StepsScreen,
 * together with the matching ChildStep. advance walks stepsList in order and opens the next step's
 * params with the navigator. When the list runs out, it calls onFinish instead.
 */
package com.dorrarex.petka.presentation.shared.steps

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.dorrarex.petka.presentation.shared.services_turning_on.ServicesTurningOnComponentScreenParams
import app.core.ChildStep
import app.core.NavigatorContextDelegate
import app.core.PermissionsComponentScreenFactory
import app.core.PermissionsComponentScreenParams
import app.core.ServicesTurningOnScreenKey
import app.core.ServicesTurningOnViewModel
import app.core.TagConnectingComponentScreenParams
import app.core.TagConnectingDoneParams
import com.dorrarex.petka.presentation.shared.tag_connecting.TagConnectingViewModel
import com.dorrarex.petka.presentation.shared.tag_connecting_done.TagConnectingDoneViewModel
import javax.inject.Provider
import ru.drabeno.core.navigation.host.childNavigationSlot
import ru.drabeno.core.navigation.screen.BaseScreen

/**
 * Component for showing base multiple steps.
 */
internal class StepsComponentScreen(
    val permissionsComponentScreenFactory: PermissionsComponentScreenFactory,
    val servicesTurningOnComponentScreenFactory: Provider<ServicesTurningOnViewModel>,
    val tagConnectingComponentScreenFactory: Provider<TagConnectingViewModel>,
    val tagConnectingDoneComponentScreenFactory: Provider<TagConnectingDoneViewModel>,
    val stepsList: List<ChildStep>,
    val withProgress: Boolean,
    val onFinish: () -> Unit,
    context: NavigatorContextDelegate,
) : BaseScreen(context) {

    /**
     * Position in stepsList. It starts at 0 and only advance changes it, always upward.
     */
    private var stepIndex = 0

    /**
     * Properties and init blocks run in the order they are declared, so the factories are
     * registered before childSlot is created below. Moving childSlot above this block would
     * reverse that order.
     */
    init {
        navigator.registerScreenFactory(
            PermissionsComponentScreenParams::class,
            StepsChildScreenFactory<PermissionsComponentScreenParams>(this, 0),
        )
        navigator.registerScreenFactory(
            ServicesTurningOnComponentScreenParams::class,
            StepsChildScreenFactory<ServicesTurningOnComponentScreenParams>(this, 1),
        )
        navigator.registerScreenFactory(
            TagConnectingComponentScreenParams::class,
            StepsChildScreenFactory<TagConnectingComponentScreenParams>(this, 2),
        )
        navigator.registerScreenFactory(
            TagConnectingDoneParams::class,
            StepsChildScreenFactory<TagConnectingDoneParams>(this, 3),
        )
    }

    private val childSlot = childNavigationSlot(ServicesTurningOnScreenKey, StepsComponentScreenChildSlot(this))

    /**
     * Example with three steps: the first call raises the index to 1 and opens step 1, and the
     * second raises it to 2 and opens step 2. The third gets null at index 3 and calls onFinish.
     * Any call after that also calls onFinish.
     */
    fun advance() {
        stepIndex++
        val nextStep = stepsList.getOrNull(stepIndex)
        if (nextStep != null) {
            navigator.open(nextStep.targetScreenParams, null)
        } else {
            onFinish()
        }
    }

    @Composable
    override fun Render(modifier: Modifier) {
        val slot by childSlot.subscribeAsState()
        val child = slot.child
        val childScreen = child?.instance
        // Nothing is drawn while the slot holds no child.
        if (childScreen != null) {
            // Finds the step whose params equal the child's configuration. The !! throws if no
            // step matches, so every configuration opened in this slot must appear in stepsList.
            val step = stepsList.firstOrNull {
                it.targetScreenParams == child.configuration
            }!!
            StepsScreen(childScreen, step, stepsList, withProgress, modifier)
        }
    }
}
