/*
 * Builds a Kodein provider binding for ModuleSpec from the builder's context type and creator; its
 * no-argument shape fits SpecProviderBindSetAdd.
 */
package com.dorrarex.platform.components.wrappers.core.di

import app.core.ClassTypeKey
import app.core.DiBuilder
import app.core.ModuleSpec
import app.core.TypeTokens
import org.kodein.di.DI
import org.kodein.di.bindings.DIBinding
import org.kodein.di.bindings.Provider as e

class SpecProviderBinding(
        private val diModuleBuilder: DI.Builder,
        private val creator: (Any?) -> ModuleSpec?) : () -> DIBinding<*, *, *> {
    override fun invoke(): DIBinding<*, *, *> {
        // The builder must be a DiBuilder or the cast throws.
        return e((diModuleBuilder as DiBuilder).contextType, ClassTypeKey(TypeTokens.typeToken(
                SpecProviderTypeToken().superType), ModuleSpec::class.java), creator)
    }
}
