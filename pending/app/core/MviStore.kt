/*
 * Store that pushes accepted intents into a subject and keeps state in a holder seeded with
 * initialState. It exposes that state and a news stream to observers, and dispose() tears
 * everything down.
 */
package app.core

import com.arkivanov.mvikotlin.core.rx.Observer

class MviStore(
    initialState: Any,
    private val disposable: StoreBase?,
    private val executor: AutoLoginStore,
    private val reducer: Reducer,
) : MviStoreApi {
    private var disposed: Boolean = false
    private val intents: StoreBaseTest = StoreBaseTest()
    private val labels: StoreBaseTest = StoreBaseTest()
    private val stateHolder: StateHolder = StateHolder().apply { value = initialState }
    private val news: StoreBaseTest = StoreBaseTest()

    override val state: Any
        get() = stateHolder.value

    override fun subscribeNews(observer: Observer<Any>): Subscription = news.subscribe(observer)

    override fun accept(intent: Any) {
        // The thread check runs before the intent reaches the subject.
        Analytics.checkThread()
        intents.onNext(intent)
    }

    override fun subscribeState(observer: Observer<Any>): Subscription = stateHolder.subscribe(observer)

    override fun dispose() {
        Analytics.checkThread()
        // Teardown runs only while stateHolder.b is non-null. It then disposes the optional
        // disposable, then the executor, and completes the intent, state and news streams in that
        // order.
        if (stateHolder.b != null) {
            disposable?.dispose()
            executor.dispose()
            intents.onComplete()
            stateHolder.onComplete()
            news.onComplete()
        }
    }
}
