/*
 * Creates a new StateReducer on every call; the DirectDI argument goes unused.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.StateReducer
import org.kodein.di.DirectDI

internal class StateReducerProvider :
    (DirectDI) -> StateReducer {
    override fun invoke(bindProvider: DirectDI): StateReducer =
        StateReducer()
}
