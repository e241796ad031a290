package com.dorrarex.platform.components.myk.auth.di

import app.core.StateReducer
import app.core.vg2

internal class StateReducerProvider :
    (vg2) -> StateReducer {
    /**
     * Ignores the bindings argument and builds a new StateReducer on every call.
     */
    override fun invoke(bindProvider: vg2): StateReducer =
        StateReducer()
}
