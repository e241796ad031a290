/*
 * A GenericBase slot typed to Reportable; neither constructor adds any state.
 */
package app.core

internal class EventSlot : GenericBase<Reportable> {
    constructor()

    constructor(marker: Int)
}
