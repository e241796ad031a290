/*
 * Builds the StateReducer for a singleton binding; the cards store factory looks it up by type.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.BindingContext
import app.core.StateReducer

object StateReducerBinding : Function1<BindingContext, StateReducer> {
	override operator fun invoke(`$this$bindSingleton`: BindingContext): StateReducer {
		return StateReducer()
	}
}
