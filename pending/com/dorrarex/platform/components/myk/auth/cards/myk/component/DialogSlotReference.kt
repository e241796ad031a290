/*
 * Turns the component's dialogChild method into a function of dialog configuration and
 * ComponentContext. It can then be passed wherever a child factory of that shape is expected.
 */
package com.dorrarex.platform.components.myk.auth.cards.myk.component

import com.arkivanov.decompose.ComponentContext
import com.dorrarex.platform.components.common.ui.ComposeComponent

internal class DialogSlotReference(private val receiver: DefaultMykCardComponent) :
    (DefaultMykCardComponent.DialogConfig, ComponentContext) -> ComposeComponent {
    override fun invoke(p0: DefaultMykCardComponent.DialogConfig, p1: ComponentContext): ComposeComponent =
        receiver.dialogChild(p0, p1)
}
