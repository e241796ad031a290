/*
 * Builds a MykCardBootstrapper from two dependencies fetched from the DI container: the auth
 * component provider and the cards settings. Each is found by a ClassTypeKey that pairs a generic
 * type token with the raw class.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AuthComponentProvider
import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.MykCardsSettings
import app.core.TypeTokens
import com.dorrarex.platform.components.myk.auth.cards.myk.ui.MykCardBootstrapper
import app.core.diContainer
import app.core.getInstance

object MykCardBootstrapperBinding : Function1<BindingContext, MykCardBootstrapper> {
	override operator fun invoke(`$this$bindProvider`: BindingContext): MykCardBootstrapper {
		val componentProvider = `$this$bindProvider`.diContainer.getInstance(ClassTypeKey(TypeTokens.typeToken(AuthComponentProviderTypeToken(0).typeToken), AuthComponentProvider::class.java), null)
		val settings = `$this$bindProvider`.diContainer.getInstance(ClassTypeKey(TypeTokens.typeToken(MykCardsSettingsTypeToken(0).typeToken), MykCardsSettings::class.java), null) as MykCardsSettings
		// The component provider is cast only here, while settings is cast at lookup; a wrongly
		// typed binding throws ClassCastException at either cast.
		return MykCardBootstrapper(componentProvider as AuthComponentProvider, settings)
	}
}
