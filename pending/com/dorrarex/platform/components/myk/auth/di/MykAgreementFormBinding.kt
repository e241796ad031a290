/*
 * Supplies an AgreementFormModel to the DI container: each call resolves an AuthFormState under a
 * ClassTypeKey pairing the MykAgreementLu9TypeToken type with the AuthFormState class, then wraps
 * it in a new model.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AgreementFormModel
import app.core.AuthFormState
import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.TypeTokens
import app.core.diContainer
import app.core.instance

object MykAgreementFormBinding : (BindingContext) -> AgreementFormModel {
    override fun invoke(context: BindingContext): AgreementFormModel {
        val scope = context.diContainer()
        val token = TypeTokens.typeTokenOf(MykAgreementLu9TypeToken(0).type)
        val typeToken = scope.instance(ClassTypeKey(token, AuthFormState::class.java), null) as AuthFormState
        return AgreementFormModel(typeToken)
    }
}
