/*
 * Factory binding that assembles a MykCardsStore for an initial state passed in by the caller. It
 * resolves the cards scope, the bootstrapper and the state reducer as instances, but the card
 * executor only as a provider, then hands all of them and the state to the store. Unlike the other
 * bindings, its type tokens are anonymous ObjectSerializer subclasses created inline on every
 * call.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.ActionStore
import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.MykCardsInitialState
import app.core.MykCardsScope
import app.core.MykCardsStore
import app.core.ObjectSerializer
import app.core.StateReducer
import app.core.TypeTokens
import com.dorrarex.platform.components.myk.auth.cards.myk.ui.MykCardBootstrapper
import com.dorrarex.platform.components.myk.auth.cards.myk.ui.MykCardExecutor
import app.core.diContainer
import app.core.getInstance
import app.core.getProvider

object MykCardsStoreBinding : Function2<BindingContext, MykCardsInitialState, ActionStore> {
	override operator fun invoke(`$this$bindFactory`: BindingContext, state: MykCardsInitialState): ActionStore {
		// Each dependency is looked up by a generic type token together with its raw class
		val scope = `$this$bindFactory`.diContainer.getInstance(ClassTypeKey(TypeTokens.typeToken(object : ObjectSerializer<MykCardsScope>() {}.typeToken), MykCardsScope::class.java), null) as MykCardsScope
		// Only a provider is fetched here, so no MykCardExecutor gets built while the store is
		// assembled; resolving one waits until that provider is called.
		val executorProvider = `$this$bindFactory`.diContainer.getProvider(ClassTypeKey(TypeTokens.typeToken(object : ObjectSerializer<MykCardExecutor>() {}.typeToken), MykCardExecutor::class.java))
		val bootstrapper = `$this$bindFactory`.diContainer.getInstance(ClassTypeKey(TypeTokens.typeToken(object : ObjectSerializer<MykCardBootstrapper>() {}.typeToken), MykCardBootstrapper::class.java), null) as MykCardBootstrapper
		val reducer = `$this$bindFactory`.diContainer.getInstance(ClassTypeKey(TypeTokens.typeToken(object : ObjectSerializer<StateReducer>() {}.typeToken), StateReducer::class.java), null) as StateReducer
		// The state argument passes to the store unchanged, so every factory call builds a
		// separate store.
		return MykCardsStore(scope, executorProvider, bootstrapper, reducer, state)
	}
}
