/*
 * Provider binding that returns a new DialogInteractorImpl on every invocation, keeping no state
 * between calls.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.BindingContext
import app.core.DialogInteractor
import app.core.DialogInteractorImpl

object DialogInteractorBinding : Function1<BindingContext, DialogInteractor> {
	override operator fun invoke(`$this$bindProvider`: BindingContext): DialogInteractor {
		return DialogInteractorImpl()
	}
}
