/*
 * Builds a MykCardExecutor around the MykUrlInteractor that it resolves from the DI container on
 * each call.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.MykUrlInteractor
import app.core.TypeTokens
import com.dorrarex.platform.components.myk.auth.cards.myk.ui.MykCardExecutor
import app.core.diContainer
import app.core.getInstance

object MykCardExecutorBinding : Function1<BindingContext, MykCardExecutor> {
	override operator fun invoke(`$this$bindProvider`: BindingContext): MykCardExecutor {
		// The key uses UrlInteractorTypeToken; CarrierTypeToken names the same MykUrlInteractor
		// type.
		val urlInteractorKey = ClassTypeKey(TypeTokens.typeToken(UrlInteractorTypeToken(0).typeToken), MykUrlInteractor::class.java)
		return MykCardExecutor(`$this$bindProvider`.diContainer.getInstance(urlInteractorKey, null) as MykUrlInteractor)
	}
}
