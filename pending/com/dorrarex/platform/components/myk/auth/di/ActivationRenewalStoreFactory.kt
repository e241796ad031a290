/*
 * Creates a renewal store for one activation request. Each call resolves a RenewalOwner, an
 * ActivationRenewalExecutor and a RenewalPolicy from the binding context. It then builds a new
 * DefaultActivationRenewalStore from them and the request. The function has the same shape as the
 * factory the component binding requests, taking an ActivationRequest and returning an
 * ActivationFactory.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.ActivationFactory
import app.core.ActivationRequest
import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.RenewalOwner
import app.core.RenewalPolicy
import app.core.TypeTokens
import com.dorrarex.platform.components.myk.auth.activation.activationrenewal.store.ActivationRenewalExecutor
import com.dorrarex.platform.components.myk.auth.activation.activationrenewal.store.DefaultActivationRenewalStore
import app.core.direct
import app.core.instance

object ActivationRenewalStoreFactory : (BindingContext, ActivationRequest) -> ActivationFactory {

    /**
     * The request is passed last and unchanged, while the three dependencies come from the context
     * on every call.
     */
    override fun invoke(context: BindingContext, it: ActivationRequest): ActivationFactory {
        return DefaultActivationRenewalStore(
            context.direct().instance(ClassTypeKey(TypeTokens.fromType(RenewalOwnerTypeToken().type),
                RenewalOwner::class.java), null),
            context.direct().instance(ClassTypeKey(TypeTokens.fromType(RenewalStateTypeToken().type),
                ActivationRenewalExecutor::class.java), null),
            context.direct().instance(ClassTypeKey(TypeTokens.fromType(RenewalPolicyTypeToken().type),
                RenewalPolicy::class.java), null),
            it,
        )
    }
}
