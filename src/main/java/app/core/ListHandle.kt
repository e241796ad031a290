/*
 * ListHandle is a GenericBase of ListItem; the marker constructor ignores its argument.
 */
package app.core

class ListHandle : GenericBase<ListItem> {
    constructor() : super()

    constructor(marker: Int) : super()
}
