/*
 * Supplies a LifecycleListener by building a StoreFactory from three dependencies taken out of a
 * DirectDI container. The first is a factory keyed by TrialAutoActivationArgs as input and
 * TrialAutoActivationStore as output; the other two are single instances of
 * ActivationStateInteractor and MykWizardConfiguration.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.ActivationStateInteractor
import app.core.LifecycleListener
import app.core.MykWizardConfiguration
import app.core.StoreFactory
import app.core.TrialAutoActivationArgs
import app.core.TrialAutoActivationStore
import app.core.ClassTypeKey
import org.kodein.type.typeToken
import org.kodein.di.DirectDI
import org.kodein.type.JVMTypeToken

/**
 * A single-argument function, so it needs only the container; callers see the result as a
 * LifecycleListener, not as a StoreFactory.
 */
internal class StoreFactoryProvider :
    (DirectDI) -> LifecycleListener {
    /**
     * Factory takes the argument key first, the result key second, then null; swapping the first
     * two would ask for a factory from stores to args.
     */
    override fun invoke(
        bindProvider: DirectDI
    ): LifecycleListener =
        StoreFactory(
            bindProvider.directDI.Factory(
                ClassTypeKey(
                    typeToken(TrialAutoActivationArgsTypeToken(0).superType) as JVMTypeToken<TrialAutoActivationArgs>,
                    TrialAutoActivationArgs::class.java
                ),
                ClassTypeKey(
                    typeToken(TrialAutoActivationStoreTypeToken(0).superType) as JVMTypeToken<TrialAutoActivationStore>,
                    TrialAutoActivationStore::class.java
                ),
                null
            ),
            bindProvider.directDI.Instance(
                ClassTypeKey(
                    typeToken(ActivationStateInteractorTypeToken(0).superType) as JVMTypeToken<ActivationStateInteractor>,
                    ActivationStateInteractor::class.java
                ),
                null
            ),
            bindProvider.directDI.Instance(
                ClassTypeKey(
                    typeToken(MykWizardConfigurationTypeToken(0).superType) as JVMTypeToken<MykWizardConfiguration>,
                    MykWizardConfiguration::class.java
                ),
                null
            )
        )
}
