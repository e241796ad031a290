package com.dorrarex.platform.components.myk.auth.di

import app.core.ActivationStateInteractor
import app.core.LifecycleListener
import app.core.MykWizardConfiguration
import app.core.StoreFactory
import app.core.TrialAutoActivationArgs
import app.core.TrialAutoActivationStore
import app.core.bk3
import app.core.sn9
import app.core.vg2
import app.core.x44

/**
 * Hands a StoreFactory to callers typed only as LifecycleListener. Its three constructor arguments
 * are positional.
 */
internal class StoreFactoryProvider :
    (vg2) -> LifecycleListener {
    /**
     * The first argument is looked up by two keys, TrialAutoActivationArgs then
     * TrialAutoActivationStore. These match the parameter and result types of
     * TrialAutoActivationStoreFactory.
     */
    override fun invoke(
        bindProvider: vg2
    ): LifecycleListener =
        StoreFactory(
            bindProvider.c(
                bk3(
                    sn9.e(TrialAutoActivationArgsTypeToken(0).a) as x44<TrialAutoActivationArgs>,
                    TrialAutoActivationArgs::class.java
                ),
                bk3(
                    sn9.e(TrialAutoActivationStoreTypeToken(0).a) as x44<TrialAutoActivationStore>,
                    TrialAutoActivationStore::class.java
                ),
                null
            ),
            bindProvider.g().h(
                bk3(
                    sn9.e(ActivationStateInteractorTypeToken(0).a) as x44<ActivationStateInteractor>,
                    ActivationStateInteractor::class.java
                ),
                null
            ),
            bindProvider.g().h(
                bk3(
                    sn9.e(MykWizardConfigurationTypeToken(0).a) as x44<MykWizardConfiguration>,
                    MykWizardConfiguration::class.java
                ),
                null
            )
        )
}
