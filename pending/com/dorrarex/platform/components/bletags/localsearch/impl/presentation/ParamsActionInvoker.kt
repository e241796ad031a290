/*
 * Invokes the action stored in the HncComponent's params each time it is called.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

internal class ParamsActionInvoker(private val component: HncComponent): kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        component.params.action()
    }
}
