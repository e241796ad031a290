/*
 * Provider binding that returns a new DialogHandlerImpl on every invocation, keeping nothing
 * between calls.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.BindingContext
import app.core.DialogHandler
import app.core.DialogHandlerImpl

object DialogHandlerBinding : Function1<BindingContext, DialogHandler> {
	override operator fun invoke(`$this$bindProvider`: BindingContext): DialogHandler {
		return DialogHandlerImpl()
	}
}
