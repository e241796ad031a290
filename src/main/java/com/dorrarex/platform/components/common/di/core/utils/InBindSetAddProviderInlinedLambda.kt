/*
 * When invoked with a set binder, adds the stored binding factory to that set.
 */
package com.dorrarex.platform.components.common.di.core.utils

import org.kodein.di.DI
import org.kodein.di.bindings.DIBinding

internal class InBindSetAddProviderInlinedLambda(private val createBinding: () -> DIBinding<*, *, *>) : (DI.Builder.SetBinder<Any>) -> Unit {
    override fun invoke(inBindSet: DI.Builder.SetBinder<Any>) {
        inBindSet.add(createBinding)
    }
}
