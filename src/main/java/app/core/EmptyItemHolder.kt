/*
 * Subclass of GenericBase<Item> with no members; the Int constructor ignores its argument.
 */
package app.core

public class EmptyItemHolder : GenericBase<Item> {
    constructor() : super()

    constructor(ignored: Int) : super()
}
