/*
 * Produces the AutoActivationStore for one set of ReferrerArgs and returns the
 * DefaultAutoActivationStore implementation behind the interface. It takes an ActivationStorage
 * instance directly. For the executor it gets a factory from the container instead of an instance,
 * which leaves creating executors to the store. The store also receives the referrer arguments
 * themselves.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.ActivationStorage
import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.JavaTypeToken
import app.core.ReferrerArgs
import app.core.AutoActivationStore
import app.core.TypeTokens
import com.dorrarex.platform.components.myk.auth.activation.autoactivation.store.AutoActivationExecutor
import com.dorrarex.platform.components.myk.auth.activation.autoactivation.store.DefaultAutoActivationStore
import app.core.direct
import app.core.instance
import app.core.factory

object AutoActivationStoreProvider : (BindingContext, ReferrerArgs) -> AutoActivationStore {
    override fun invoke(bindFactory: BindingContext, referrerArgs: ReferrerArgs): AutoActivationStore {
        return DefaultAutoActivationStore(
            selfRegistrationStorage = bindFactory.direct().instance(
                type = ClassTypeKey(
                    typeToken = TypeTokens.typeToken(MykAutoActivationStorageTypeToken(0).type) as JavaTypeToken<ActivationStorage>,
                    clazz = ActivationStorage::class.java
                ),
                tag = null
            ),
            executorFactory = bindFactory.factory(
                keyF = ClassTypeKey(
                    typeToken = TypeTokens.typeToken(MykAutoActivationReferrerArgsTypeToken(0).type) as JavaTypeToken<ReferrerArgs>,
                    clazz = ReferrerArgs::class.java
                ),
                keyT = ClassTypeKey(
                    typeToken = TypeTokens.typeToken(MykAutoActivationStoreTypeToken(0).type) as JavaTypeToken<AutoActivationExecutor>,
                    clazz = AutoActivationExecutor::class.java
                ),
                tag = null
            ),
            referrerArgs = referrerArgs
        )
    }
}
