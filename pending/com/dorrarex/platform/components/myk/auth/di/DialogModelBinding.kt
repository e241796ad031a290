/*
 * Provider binding that returns a new DialogModelImpl on every invocation, keeping nothing between
 * calls.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.BindingContext
import app.core.DialogModel
import app.core.DialogModelImpl

object DialogModelBinding : Function1<BindingContext, DialogModel> {
	override operator fun invoke(`$this$bindProvider`: BindingContext): DialogModel {
		return DialogModelImpl()
	}
}
