/*
 * Satisfies every request for a QrCodeDialogFactory with a new DialogComponentFactory, which must
 * therefore implement that type.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.BindingContext
import app.core.DialogComponentFactory
import app.core.QrCodeDialogFactory

object QrCodeDialogFactoryBinding : Function1<BindingContext, QrCodeDialogFactory> {
	override operator fun invoke(`$this$bindProvider`: BindingContext): QrCodeDialogFactory {
		return DialogComponentFactory()
	}
}
