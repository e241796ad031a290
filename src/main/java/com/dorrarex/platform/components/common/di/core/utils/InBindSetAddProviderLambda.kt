/*
 * Each call builds a new Kodein Provider binding, which runs creator on every retrieval, under the
 * builder's context type and a key built from TypeHolder's captured type.
 */
package com.dorrarex.platform.components.common.di.core.utils

import app.core.ClassTypeKey
import app.core.DiBuilder
import app.core.ObjectSerializer
import app.core.TypeTokens
import org.kodein.di.DI
import org.kodein.di.bindings.DIBinding
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.bindings.Provider as e

internal class InBindSetAddProviderLambda(
    private val builder: DI.Builder,
    private val creator: NoArgBindingDI<Any>.() -> Any
) : () -> DIBinding<*, *, *> {
    override fun invoke(): DIBinding<*, *, *> {
        // The cast requires the builder to be a DiBuilder; any other builder throws
        // ClassCastException here.
        val contextType = (builder as DiBuilder).contextType
        val typeToken = TypeTokens.typeToken(TypeHolder().type)
        return e(contextType, ClassTypeKey(typeToken, Any::class.java), creator)
    }

    // Captures the generic type of the bound instance
    class TypeHolder : ObjectSerializer<Any>()
}
