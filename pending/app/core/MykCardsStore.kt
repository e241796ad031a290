/*
 * Adapts an MVI store, built by MviStoreFactory, to the untyped ActionStore and MviStore
 * interfaces. The wrapped store starts from a ConnectionState whose action list holds
 * ManageAccount only when args allow managing the account, always followed by DeleteAccount. That
 * state also starts with connection observing off, an empty email and isWindowsVersion false.
 * states, labels, accept and dispose forward to the wrapped store, and accept casts its input to
 * MykCardIntent, so any other type throws ClassCastException.
 */
package app.core

import com.arkivanov.mvikotlin.core.rx.Observer
import com.dorrarex.platform.components.myk.auth.cards.myk.model.MykCardAction
import com.dorrarex.platform.components.myk.auth.cards.myk.ui.MykCardBootstrapper

class MykCardsStore(
    storeFactory: MviStoreFactory,
    private val executorProvider: () -> GetPolicyStructSmallUseCase,
    bootstrapper: MykCardBootstrapper,
    reducer: StateReducer,
    args: MykCardArgs
) : ActionStore, MviStore {
    private val store: MviStoreImpl = storeFactory.create(
        name = ActionStore::class.simpleName,
        initialState = ConnectionState(
            ImmutableLists.toImmutableList( buildList {
                if (args.canManageAccount) {
                    this.add(MykCardAction.ManageAccount)
                }
                this.add(MykCardAction.DeleteAccount)
            }),
            observeConnection = false,
            mykEmail = "",
            isWindowsVersion = false
        ),
        bootstrapper = bootstrapper,
        executorFactory = executorProvider,
        reducer = reducer,
    )

    override fun states(t: Observer<Any>): Subscription{
        return store.states(t)
    }

    override fun accept(o: Any) {
        store.accept(o as MykCardIntent)
    }

    override fun labels(t: Observer<Any>): Subscription {
        return store.labels(t)
    }

    override fun dispose() {
        store.dispose()
    }

    override fun getState(): Any {
        return store.stateHolder.value as ConnectionState
    }
}
