/*
 * An ObjectSerializer for EntryItem; the Int constructor ignores its argument.
 */
package app.core

class EntryProvider : ObjectSerializer<EntryItem> {
    constructor() : super()

    constructor(unused: Int) : super()
}
