/*
 * Wraps an MVIKotlin store for the secret-code step behind the SecretCodeStore and StoreDisposable
 * interfaces. The store is built once, with its initial state taken from the options in the wizard
 * state holder and its executor made by the injected factory. Every interface member passes
 * straight through to that store.
 */
package com.dorrarex.platform.components.myk.auth.main.secretcode.ui

import app.core.DialogEvent
import app.core.MykWizardStateHolder
import app.core.SecretCodeArgs
import app.core.SecretCodeReducer
import app.core.SecretCodeState
import app.core.SecretCodeStore
import app.core.StoreDisposable
import app.core.createStore
import app.core.subscribeNews
import app.core.subscribeState
import com.arkivanov.mvikotlin.core.rx.Disposable
import com.arkivanov.mvikotlin.core.rx.Observer
import com.arkivanov.mvikotlin.core.store.StoreFactory

internal class SecretCodeStoreImpl(
    storeFactory: StoreFactory,
    mykWizardStateHolder: MykWizardStateHolder,
    args: SecretCodeArgs,
    val executorFactory: (SecretCodeArgs) -> SecretCodeExecutor
) : SecretCodeStore, StoreDisposable {

    /**
     * Initial state pairs the holder's current secretCodeOptions with no error; the !! needs the
     * options to be set before construction, otherwise it throws NullPointerException.
     */
    val store =
        storeFactory.createStore(
            name = SecretCodeStore::class.simpleName,
            initialState = SecretCodeState(mykWizardStateHolder.secretCodeOptions!!, null),
            executorFactory = { executorFactory(args) },
            reducer = SecretCodeReducer()
        )

    override fun accept(intent: DialogEvent) {
        store.accept(intent)
    }

    /**
     * Observers here receive labels (news), such as dialogs and navigation, not state.
     */
    override fun observe(observer: Observer<Any>): Disposable {
        return store.subscribeNews(observer)
    }

    override val state: SecretCodeState
        get() = store.state

    /**
     * Observers here receive each new SecretCodeState.
     */
    override fun subscribe(observer: Observer<Any>): Disposable {
        return store.subscribeState(observer)
    }

    override fun dispose() {
        store.dispose()
    }

    override val isDisposed: Boolean get() = store.isDisposed

    override fun init() = store.init()

    override fun states(observer: com.arkivanov.mvikotlin.core.rx.Observer<SecretCodeState>) = store.states(observer)

    override fun labels(observer: com.arkivanov.mvikotlin.core.rx.Observer<Any>) = store.labels(observer)

}
