/*
 * Declares the BaseListener set and exposes it as a singleton AgreementsProvider wrapped in
 * ServiceSetHolder.
 */
package com.dorrarex.platform.components.common.service

import app.core.AgreementsProvider
import app.core.BaseListener
import app.core.ServiceSetHolder
import com.dorrarex.platform.components.common.di.core.DiConnectionModule
import org.kodein.di.DI
import org.kodein.di.bindSet
import org.kodein.di.bindSingleton
import org.kodein.di.instance

class CommonServiceDiConnectionModule : DiConnectionModule() {

    override fun DI.Builder.buildModule() {
        // Set that bindCommonServiceSingleton adds its bindings to
        bindSet<BaseListener>()

        // The set is resolved when this singleton is first created, so it holds every listener
        // added to it in the built container.
        bindSingleton<AgreementsProvider> {
            ServiceSetHolder(instance<Set<BaseListener>>())
        }
    }

}
