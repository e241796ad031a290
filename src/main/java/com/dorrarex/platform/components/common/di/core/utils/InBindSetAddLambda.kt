/*
 * Adds the stored binding factory to whichever set binder it is invoked with.
 */
package com.dorrarex.platform.components.common.di.core.utils

import org.kodein.di.DI
import org.kodein.di.bindings.DIBinding

internal class InBindSetAddLambda(private val createBinding: () -> DIBinding<*, *, *>) : (DI.Builder.SetBinder<Any>) -> Unit {
    override fun invoke(inBindSet: DI.Builder.SetBinder<Any>) {
        inBindSet.add(createBinding)
    }
}
