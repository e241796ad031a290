package com.dorrarex.platform.components.common.di.core.utils

import app.core.BindSetBuilder
import app.core.BindingResult

/**
 * Adds the binding from createBinding to the set. The builder must be the concrete set builder, or
 * the cast throws ClassCastException.
 */
internal class InBindSetAddLambda(private val createBinding: () -> BindingResult) : (BindSetBuilder) -> Unit {
    override fun invoke(inBindSet: BindSetBuilder) {
        inBindSet.add(createBinding)
    }
}
