package com.dorrarex.platform.components.wrappers.core.di

import app.core.BindSetBuilder
import app.core.BindingResult

/**
 * bindSetBuilder must be an a; createBinding is handed over, not called here.
 */
class SpecProviderBindSetAdd(private val createBinding: (() -> BindingResult)) : (BindSetBuilder) -> Unit {
    override fun invoke(bindSetBuilder: BindSetBuilder) {
        // Adds the binding to the set through the library's internal set binder.
        bindSetBuilder.add(createBinding)
    }
}
