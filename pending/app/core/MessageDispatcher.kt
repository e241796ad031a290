/*
 * Feeds each message through the store's reducer on the main thread and passes on the new state
 * only while the holder has an observer.
 */
package app.core

class MessageDispatcher(
    private val owner: MviStore,
) {
    fun dispatch(message: Any) {
        Analytics.assertOnMainThread()
        owner.stateHolder.apply {
            if (observer != null) {
                onNext(
                    newState = owner.reducer.reduce(
                        value,
                        message
                    )
                )
            }
        }
    }
}
