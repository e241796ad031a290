/*
 * Builds the TrialAutoActivationStore for given TrialAutoActivationArgs as a
 * DefaultTrialAutoActivationStore. The store receives a TrialAutoActivationInteractor, a factory
 * producing TrialAutoActivationExecutor from TrialAutoActivationArgs, and the args themselves. It
 * gets the executor factory rather than a built executor, so when and how often that factory is
 * called is up to the store.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.TrialAutoActivationArgs
import app.core.TrialAutoActivationInteractor
import app.core.TrialAutoActivationStore
import com.dorrarex.platform.components.myk.auth.activation.trialautoactivation.store.DefaultTrialAutoActivationStore
import com.dorrarex.platform.components.myk.auth.activation.trialautoactivation.store.TrialAutoActivationExecutor
import app.core.ClassTypeKey
import org.kodein.type.typeToken
import org.kodein.di.DirectDI
import org.kodein.type.JVMTypeToken

/**
 * The declared result is the TrialAutoActivationStore interface, the same type
 * StoreFactoryProvider names as the output of its factory lookup.
 */
internal class TrialAutoActivationStoreFactory :
    (DirectDI, TrialAutoActivationArgs) -> TrialAutoActivationStore {
    /**
     * The executor factory key pair lists the argument type before the executor type, in the same
     * order StoreFactoryProvider uses for its store factory.
     */
    override fun invoke(
        bindFactory: DirectDI,
        args: TrialAutoActivationArgs
    ): TrialAutoActivationStore =
        DefaultTrialAutoActivationStore(
            bindFactory.directDI.Instance(
                ClassTypeKey(
                    typeToken(TrialAutoActivationInteractorTypeToken(0).superType) as JVMTypeToken<TrialAutoActivationInteractor>,
                    TrialAutoActivationInteractor::class.java
                ),
                null
            ),
            bindFactory.directDI.Factory(
                ClassTypeKey(
                    typeToken(TrialAutoActivationArgsTypeToken(0).superType) as JVMTypeToken<TrialAutoActivationArgs>,
                    TrialAutoActivationArgs::class.java
                ),
                ClassTypeKey(
                    typeToken(TrialAutoActivationExecutorTypeToken(0).superType) as JVMTypeToken<TrialAutoActivationExecutor>,
                    TrialAutoActivationExecutor::class.java
                ),
                null
            ),
            args
        )
}
