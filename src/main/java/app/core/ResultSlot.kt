/*
 * A GenericBase slot typed to SlotResultData; neither constructor adds any state.
 */
package app.core

internal class ResultSlot : GenericBase<SlotResultData> {
    constructor()

    constructor(marker: Int)
}
