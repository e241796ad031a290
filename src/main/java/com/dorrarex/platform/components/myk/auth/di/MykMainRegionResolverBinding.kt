/*
 * Supplies a RegionResolver: each call resolves a Context under a key pairing the
 * MykMain4ContextTypeToken type with the Context class, then builds a RegionResolver from it; the
 * cast throws if nothing suitable is bound.
 */
package com.dorrarex.platform.components.myk.auth.di

import android.content.Context
import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.RegionResolver
import app.core.TypeTokens
import app.core.diContainer
import app.core.instance

object MykMainRegionResolverBinding : (BindingContext) -> RegionResolver {
    override fun invoke(context: BindingContext): RegionResolver {
        val scope = context.diContainer()
        val token = TypeTokens.typeTokenOf(MykMain4ContextTypeToken(0).type)
        val typeToken = scope.instance(ClassTypeKey(token, Context::class.java), null) as Context
        return RegionResolver(typeToken)
    }
}
