/*
 * Click handler that starts disabling the dev component's tag on the component's scope.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

import kotlinx.coroutines.launch

internal class DisableKtagAction(private val receiver: HncDevComponent): kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        receiver.run {
            // Without a tag device there is nothing to disable, so no coroutine is launched.
            if (tagDevice == null) return

            scope.launch(
                block = { disableKtag(this@run) }
            )
        }
    }
}
