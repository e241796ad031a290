/*
 * Subscribable that forwards subscriptions to an internal SubscriptionSource; bind adds a
 * transform-and-complete pair to that same source.
 */
package app.core

class SubscriptionRelay : Subscribable {
    private val source = SubscriptionSource()
    override fun subscribe(observer: Observer): Subscription {
        return source.subscribe(observer)
    }

    fun bind(transformer: (Any) -> Any?, onComplete: (Any, Any?) -> Unit) {
        source.add(
            TransformAndComplete(transformer, onComplete)
        )
    }
}
