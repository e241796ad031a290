/*
 * Provider binding that answers every invocation with a newly constructed CardPaddingHelper, so
 * callers share no padding state.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.BindingContext
import app.core.CardPaddingHelper
import app.core.CardPaddingProvider

object CardPaddingProviderBinding : Function1<BindingContext, CardPaddingProvider> {
	override operator fun invoke(`$this$bindProvider`: BindingContext): CardPaddingProvider {
		return CardPaddingHelper()
	}
}
