package com.dorrarex.platform.components.wrappers.core.di

import org.kodein.di.DI
import org.kodein.di.bindings.DIBinding

/**
 * bindSetBuilder must be an a; createBinding is handed over, not called here.
 */
class SpecProviderBindSetAdd(private val createBinding: (() -> DIBinding<*, *, *>)) : (DI.Builder.SetBinder<Any>) -> Unit {
    override fun invoke(bindSetBuilder: DI.Builder.SetBinder<Any>) {
        // Adds the binding to the set through the library's internal set binder.
        bindSetBuilder.add(createBinding)
    }
}
