package app.core

internal class DefaultScreenState() : EmptyState<AdvertisingInfo>() {

    /**
     * Delegates to the no-argument constructor; the Int is not stored.
     */
    constructor(unused: Int) : this()
}
