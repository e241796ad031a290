package com.dorrarex.petka.presentation.shared.steps

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.essenty.lifecycle.doOnCreate
import com.dorrarex.petka.presentation.shared.services_turning_on.ServicesTurningOnComponentScreenParams
import app.core.ChildStep
import app.core.NavigatorContextDelegate
import app.core.PermissionsComponentScreenFactory
import app.core.PermissionsComponentScreenParams
import app.core.ServicesTurningOnComponentScreenFactory
import app.core.ServicesTurningOnScreenKey
import app.core.TagConnectingComponentScreenFactory
import app.core.TagConnectingComponentScreenParams
import app.core.TagConnectingDoneComponentScreenFactory
import app.core.TagConnectingDoneParams
import ru.drabeno.core.navigation.host.b
import ru.drabeno.core.navigation.screen.a

/**
 * Component for showing base multiple steps.
 */
internal class StepsComponentScreen(
    val permissionsComponentScreenFactory: PermissionsComponentScreenFactory,
    val servicesTurningOnComponentScreenFactory: ServicesTurningOnComponentScreenFactory,
    val tagConnectingComponentScreenFactory: TagConnectingComponentScreenFactory,
    val tagConnectingDoneComponentScreenFactory: TagConnectingDoneComponentScreenFactory,
    val stepsList: List<ChildStep>,
    val withProgress: Boolean,
    val onFinish: () -> Unit,
    context: NavigatorContextDelegate,
) : a(context) {

    /**
     * Index into stepsList. It starts at 0 because the first step is shown on create.
     */
    private var stepIndex = 0

    init {
        // The numbers 0 to 3 must match the when branches in StepsChildScreenFactory.
        c.i().h(
            PermissionsComponentScreenParams::class,
            StepsChildScreenFactory<PermissionsComponentScreenParams>(this, 0),
        )
        c.i().h(
            ServicesTurningOnComponentScreenParams::class,
            StepsChildScreenFactory<ServicesTurningOnComponentScreenParams>(this, 1),
        )
        c.i().h(
            TagConnectingComponentScreenParams::class,
            StepsChildScreenFactory<TagConnectingComponentScreenParams>(this, 2),
        )
        c.i().h(
            TagConnectingDoneParams::class,
            StepsChildScreenFactory<TagConnectingDoneParams>(this, 3),
        )
        // isOneTime makes this run only on the first create, so the first step is not pushed again
        // later. An empty stepsList throws NoSuchElementException here.
        context.componentContext.lifecycle.doOnCreate(isOneTime = true) {
            c.i().f(stepsList.first().targetScreenParams, null)
        }
    }

    /**
     * Kotlin runs initializers in declaration order, so this is initialized after the init block
     * above.
     */
    private val childSlot = b(this, ServicesTurningOnScreenKey, { onFinish() })

    fun advance() {
        // Increment first, then look up. Past the last step getOrNull gives null, and each further
        // call invokes onFinish again.
        stepIndex++
        val nextStep = stepsList.getOrNull(stepIndex)
        if (nextStep != null) {
            c.i().f(nextStep.targetScreenParams, null)
        } else {
            onFinish()
        }
    }

    @Composable
    override fun a(modifier: Modifier) {
        val slot by childSlot.subscribeAsState()
        val child = slot.child
        val childScreen = child?.instance
        if (childScreen != null) {
            // The !! throws unless the shown child's params equal some step's targetScreenParams.
            // With duplicates, the first matching step wins.
            val step = stepsList.firstOrNull {
                it.targetScreenParams == child.configuration.screenParams
            }!!
            StepsContent(childScreen, step, stepsList, withProgress, modifier)
        }
    }
}
