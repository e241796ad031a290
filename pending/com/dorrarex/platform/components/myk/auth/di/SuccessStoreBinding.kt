/*
 * Builds the success store from three context lookups. It takes a RenewalOwner under
 * SuccessRenewalOwnerTypeToken, an ActivationSuccessDialogExecutor under SuccessStateTypeToken and
 * an ActivationService under ActivationServiceTypeToken. It returns the concrete SuccessStore
 * through the SuccessStoreContract type, so callers depend only on that contract.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.ActivationService
import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.RenewalOwner
import app.core.SuccessStoreContract
import app.core.TypeTokens
import com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog.activation.success.store.ActivationSuccessDialogExecutor
import com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog.activation.success.store.SuccessStore
import app.core.direct
import app.core.instance

object SuccessStoreBinding : (BindingContext) -> SuccessStoreContract {
    override fun invoke(context: BindingContext): SuccessStoreContract {
        // Constructor order is owner, executor, service, and any change to SuccessStore's
        // parameters must be mirrored here.
        return SuccessStore(
            context.direct().instance(ClassTypeKey(TypeTokens.fromType(SuccessRenewalOwnerTypeToken().type),
                RenewalOwner::class.java), null),
            context.direct().instance(ClassTypeKey(TypeTokens.fromType(SuccessStateTypeToken().type),
                ActivationSuccessDialogExecutor::class.java), null),
            context.direct().instance(ClassTypeKey(TypeTokens.fromType(ActivationServiceTypeToken().type),
                ActivationService::class.java), null),
        )
    }
}
