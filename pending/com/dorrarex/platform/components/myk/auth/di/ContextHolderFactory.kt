/*
 * Looks up the Android Context in the binding context's container and wraps it in a new
 * ContextHolder4 on every call. The result is typed only as EmptyMarker, so callers see the marker
 * type and not the holder or its Context.
 */
package com.dorrarex.platform.components.myk.auth.di

import android.content.Context
import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.ContextHolder4
import app.core.EmptyMarker
import app.core.TypeTokens
import app.core.container
import app.core.instance

/** Wraps the container's [Context] into a holder. */
internal object ContextHolderFactory : (BindingContext) -> EmptyMarker {
    override fun invoke(bindProvider: BindingContext): EmptyMarker {

        val context = bindProvider.container.instance(ClassTypeKey(TypeTokens.typeToken(ContextTypeToken().type), Context::class.java), null) as Context
        return ContextHolder4(
            context
        )
    }
}
