/*
 * Provider binding that returns a new DialogCallbackImpl on every invocation, holding no state
 * between calls.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.BindingContext
import app.core.DialogCallback
import app.core.DialogCallbackImpl

object DialogCallbackBinding : Function1<BindingContext, DialogCallback> {
	override operator fun invoke(`$this$bindProvider`: BindingContext): DialogCallback {
		return DialogCallbackImpl()
	}
}
