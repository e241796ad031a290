/*
 * Pairs an observer with a resource, exposed through the Releasable type.
 */
package app.core

class ObserverSubscription(val observer: ValueObserver, disposable: ReleasableResource) : DisposableBase() {
    val disposable: Releasable = disposable
}
