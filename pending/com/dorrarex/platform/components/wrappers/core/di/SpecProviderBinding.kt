package com.dorrarex.platform.components.wrappers.core.di

import app.core.BindingResult
import app.core.ClassTypeKey
import app.core.DiBuilder
import app.core.DiModuleBuilder
import app.core.ModuleSpec
import app.core.TypeTokens
import org.kodein.di.bindings.Provider as e

/**
 * Builds a ModuleSpec binding; creator may return null for a spec.
 */
class SpecProviderBinding(
        private val diModuleBuilder: DiModuleBuilder,
        private val creator: (Any?) -> ModuleSpec?) : () -> BindingResult {
    /**
     * diModuleBuilder must be a DiBuilder, since its contextType is read; otherwise
     * ClassCastException.
     */
    override fun invoke(): BindingResult {
        return e((diModuleBuilder as DiBuilder).contextType, ClassTypeKey(TypeTokens.typeToken(
                SpecProviderTypeToken().superType), ModuleSpec::class.java), creator)
    }
}
