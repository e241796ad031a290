/*
 * Returns, on each call, the value currently held in the HncComponent's devComponent holder.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

internal class DevComponentProvider(private val component: HncComponent): Function0<HncDevComponent> {

    override fun invoke(): HncDevComponent {
        return component.devComponent.value
    }
}
