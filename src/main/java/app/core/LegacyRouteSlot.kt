/*
 * A GenericBase slot typed to StoreArgs; neither constructor adds any state.
 */
package app.core

internal class LegacyRouteSlot : GenericBase<StoreArgs> {
    constructor()

    constructor(marker: Int)
}
