/*
 * Creates an AutoLoginStoreImpl for a given AutoLoginTypeArgs. It fetches three single instances
 * from the container and asks the context for a provider keyed on an AutoLoginTypeArgs argument
 * and an AutoLoginExecutor result, the shape AutoLoginExecutorBinding implements. The store
 * receives both the caller's args and that provider.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AuthCommunication
import app.core.AuthComponentProvider
import app.core.AutoLoginStore
import app.core.AutoLoginTypeArgs
import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.FormCommunication
import app.core.TypeTokens
import com.dorrarex.platform.components.myk.auth.main.autologin.ui.AutoLoginExecutor
import com.dorrarex.platform.components.myk.auth.main.autologin.ui.AutoLoginStoreImpl
import app.core.container
import app.core.instance
import app.core.provider

internal object AutoLoginStoreBinding : (BindingContext, AutoLoginTypeArgs) -> AutoLoginStore
{
    override fun invoke(self: BindingContext, args: AutoLoginTypeArgs): AutoLoginStore
    {
        val authCommunication = self.container().instance(
            ClassTypeKey(TypeTokens.fromType(AutoLoginFactoryAuthToken(0).type), AuthCommunication::class.java),
            null
        ) as AuthCommunication
        // Unlike the instance lookups, provider takes the argument key first and the result key
        // second, and its result is used without a cast.
        val arg = self.provider(
            ClassTypeKey(TypeTokens.fromType(AutoLoginFactoryArgToken(0).type), AutoLoginTypeArgs::class.java),
            ClassTypeKey(TypeTokens.fromType(AutoLoginFactoryViewToken(0).type), AutoLoginExecutor::class.java),
            null
        )
        val form = self.container().instance(
            ClassTypeKey(TypeTokens.fromType(AutoLoginFactoryFormToken(0).type), FormCommunication::class.java),
            null
        ) as FormCommunication
        val state = self.container().instance(
            ClassTypeKey(TypeTokens.fromType(AutoLoginFactoryStateToken(0).type), AuthComponentProvider::class.java),
            null
        ) as AuthComponentProvider
        // The order must match AutoLoginStoreImpl's constructor; args and the provider sit between
        // the auth and form dependencies.
        return AutoLoginStoreImpl(authCommunication, args, arg, form, state)
    }
}
