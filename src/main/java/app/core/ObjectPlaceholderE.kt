/*
 * Subclasses GenericBase over ObjectWrapper2; the Int constructor discards its argument and
 * delegates to the empty one.
 */
package app.core

class ObjectPlaceholderE() : GenericBase<ObjectWrapper2>() {
    constructor(ignored: Int) : this()
}
