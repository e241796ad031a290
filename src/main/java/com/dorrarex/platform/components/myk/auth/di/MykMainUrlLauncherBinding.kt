/*
 * Supplies a NavigationRouter by resolving a Context under a key from the MykMain2ContextTypeToken
 * type and the Context class, then wrapping it in a UrlLauncher; the cast throws if the lookup
 * yields null or another type.
 */
package com.dorrarex.platform.components.myk.auth.di

import android.content.Context
import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.NavigationRouter
import app.core.TypeTokens
import app.core.UrlLauncher
import app.core.diContainer
import app.core.instance

object MykMainUrlLauncherBinding : (BindingContext) -> NavigationRouter {
    override fun invoke(context: BindingContext): NavigationRouter {
        val scope = context.diContainer()
        val token = TypeTokens.typeTokenOf(MykMain2ContextTypeToken(0).type)
        val typeToken = scope.instance(ClassTypeKey(token, Context::class.java), null) as Context
        return UrlLauncher(typeToken)
    }
}
