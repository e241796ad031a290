/*
 * Pairs a Lifecycle with an initially empty, untyped observer list.
 */
package app.core

internal class LifecycleObserverRegistry public constructor(

    public val lifecycle: Lifecycle,
) {
    public val observers: ArrayList<Any?> = ArrayList()
}
