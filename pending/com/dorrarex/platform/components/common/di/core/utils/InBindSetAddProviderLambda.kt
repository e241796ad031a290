package com.dorrarex.platform.components.common.di.core.utils

import app.core.BindingResult
import app.core.ClassTypeKey
import app.core.DiBuilder
import app.core.DiModuleBuilder
import app.core.NoArgBindingScope
import app.core.ObjectSerializer
import app.core.TypeTokenUtils
import org.kodein.di.bindings.e

internal class InBindSetAddProviderLambda(
    private val builder: DiModuleBuilder,
    private val creator: NoArgBindingScope.() -> Any
) : () -> BindingResult {
    override fun invoke(): BindingResult {
        // The context type is read from the builder when invoke runs, not when this object is
        // created.
        val contextType = (builder as DiBuilder).contextType
        // The bound type comes from TypeHolder's type argument, so the set entry is typed as Any.
        val typeToken = TypeTokenUtils.toTypeToken(
            TypeHolder().type,
            "null cannot be cast to non-null type org.kodein.type.JVMTypeToken<T of org.kodein.type.TypeTokensJVMKt.generic>",
            4,
            "T"
        )
        // Every call builds a new binding, keyed by the captured token paired with Any.
        return e(contextType, ClassTypeKey(typeToken, Any::class.java), creator)
    }

    // Captures the generic type of the bound instance
    class TypeHolder : ObjectSerializer<Any>()
}
