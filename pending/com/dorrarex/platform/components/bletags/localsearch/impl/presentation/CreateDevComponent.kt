/*
 * Builds the HncDevComponent for an HncComponent from its params and ktag interactor, plus the
 * view model's RSSI and RSSI-trend flows, so both components observe the same flows.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

import app.core.ComponentFactory2
import app.core.ContentOwner

internal class CreateDevComponent(private val component: HncComponent): Function0<HncDevComponent> {
    override fun invoke(): HncDevComponent {
        val viewModel = component.viewModel
        // The dev component's scope is a child context named "debug", cast to ContentOwner.
        return HncDevComponent(
            params = component.params,
            scope = ComponentFactory2.childContext(component, "debug", null) as ContentOwner,
            ktagInteractor = component.ktagInteractor,
            rssiFlow = viewModel.rssiFlow,
            rssiTrendFlow = viewModel.rssiTrendFlow
        )
    }
}
