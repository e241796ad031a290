/*
 * Provider binding that returns a new DialogViewFactoryImpl on every invocation, so no view
 * factory is shared.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.BindingContext
import app.core.DialogViewFactory
import app.core.DialogViewFactoryImpl

object DialogViewFactoryBinding : Function1<BindingContext, DialogViewFactory> {
	override operator fun invoke(`$this$bindProvider`: BindingContext): DialogViewFactory {
		return DialogViewFactoryImpl()
	}
}
