/*
 * Provider binding that returns a new DialogNavigatorImpl on every invocation, keeping no state
 * between calls.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.BindingContext
import app.core.DialogNavigator
import app.core.DialogNavigatorImpl

object DialogNavigatorBinding : Function1<BindingContext, DialogNavigator> {
	override operator fun invoke(`$this$bindProvider`: BindingContext): DialogNavigator {
		return DialogNavigatorImpl()
	}
}
