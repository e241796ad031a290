/*
 * Adds a singleton listener of type T, built by creator on first use, into the BaseListener set
 * that CommonServiceDiConnectionModule declares.
 */
package com.dorrarex.platform.components.common.service

import app.core.BaseListener
import org.kodein.di.DI
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.inBindSet
import org.kodein.di.singleton

inline fun <reified T : BaseListener> DI.Builder.bindCommonServiceSingleton(
    noinline creator: NoArgBindingDI<Any>.() -> T
) {
    inBindSet<BaseListener> {
        add { singleton(creator = creator) }
    }
}
