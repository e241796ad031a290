package com.dorrarex.platform.components.myk.auth.di

import app.core.ActivationStateInteractor
import app.core.ActivationStateInteractorImpl
import app.core.ActivationStateSource
import app.core.bk3
import app.core.sn9
import app.core.vg2
import app.core.x44

internal class ActivationStateProvider :
    (vg2) -> ActivationStateInteractor {
    /**
     * ActivationStateSource is fetched through `a` with one key. The interface is always backed by
     * ActivationStateInteractorImpl.
     */
    override fun invoke(
        bindProvider: vg2
    ): ActivationStateInteractor =
        ActivationStateInteractorImpl(
            bindProvider.g().a(
                bk3(
                    sn9.e(ActivationStateSourceTypeToken(0).a) as x44<ActivationStateSource>,
                    ActivationStateSource::class.java
                )
            )
        )
}
