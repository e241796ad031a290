/*
 * Supplies an AuthFormState, implemented by LinkOpener, built from a Context resolved under a key
 * pairing the AgreementContextTypeToken type with the Context class; the cast throws if the lookup
 * yields null or another type.
 */
package com.dorrarex.platform.components.myk.auth.di

import android.content.Context
import app.core.AuthFormState
import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.LinkOpener
import app.core.TypeTokens
import app.core.diContainer
import app.core.instance

object MykAgreementLinkOpenerBinding : (BindingContext) -> AuthFormState {
    override fun invoke(context: BindingContext): AuthFormState {
        val scope = context.diContainer()
        val token = TypeTokens.typeTokenOf(AgreementContextTypeToken(0).type)
        val typeToken = scope.instance(ClassTypeKey(token, Context::class.java), null) as Context
        return LinkOpener(typeToken)
    }
}
