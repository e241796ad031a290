/*
 * Provider binding that returns a new DialogPresenterImpl on every invocation, keeping no state
 * between calls.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.BindingContext
import app.core.DialogPresenter
import app.core.DialogPresenterImpl

object DialogPresenterBinding : Function1<BindingContext, DialogPresenter> {
	override operator fun invoke(`$this$bindProvider`: BindingContext): DialogPresenter {
		return DialogPresenterImpl()
	}
}
