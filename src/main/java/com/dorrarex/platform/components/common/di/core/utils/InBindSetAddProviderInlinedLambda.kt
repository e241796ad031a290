package com.dorrarex.platform.components.common.di.core.utils

import app.core.BindSetBuilder
import app.core.BindingResult

/**
 * The binding is created by createBinding and added to the set. A builder of any other type makes
 * the cast throw.
 */
internal class InBindSetAddProviderInlinedLambda(private val createBinding: () -> BindingResult) : (BindSetBuilder) -> Unit {
    override fun invoke(inBindSet: BindSetBuilder) {
        inBindSet.add(createBinding)
    }
}
