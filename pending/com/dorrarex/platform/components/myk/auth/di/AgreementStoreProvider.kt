/*
 * Creates an AgreementStore for one AgreementPurpose and takes its storage and agreement
 * interactor from the binding context. The purpose is a per-call argument that is passed on
 * unchanged, so each call gives a separate store tied to that purpose.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.ActivationStorage
import app.core.AgreementInteractor
import app.core.AgreementPurpose
import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.JavaTypeToken
import app.core.TypeTokens
import com.dorrarex.platform.components.myk.auth.agreement.ui.store.AgreementStore
import app.core.direct
import app.core.instance

object AgreementStoreProvider : (BindingContext, AgreementPurpose) -> AgreementStore {
    override fun invoke(bindFactory: BindingContext, purpose: AgreementPurpose): AgreementStore {
        // Both keys come from token objects built with 0, and their Int constructor discards that
        // value. The ActivationStorage goes into the parameter named selfRegistrationStorage.
        return AgreementStore(
            selfRegistrationStorage = bindFactory.direct().instance(
                type = ClassTypeKey(
                    typeToken = TypeTokens.typeToken(MykAgreementFactoryStorageTypeToken(0).type) as JavaTypeToken<ActivationStorage>,
                    clazz = ActivationStorage::class.java
                ),
                tag = null
            ),
            agreementInteractor = bindFactory.direct().instance(
                type = ClassTypeKey(
                    typeToken = TypeTokens.typeToken(MykAgreementFactoryInteractorTypeToken(0).type) as JavaTypeToken<AgreementInteractor>,
                    clazz = AgreementInteractor::class.java
                ),
                tag = null
            ),
            purpose = purpose,
        )
    }
}
