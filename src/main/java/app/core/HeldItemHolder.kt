/*
 * A GenericBase of HeldItem; the Int constructor does not keep its argument.
 */
package app.core

class HeldItemHolder() : GenericBase<HeldItem>() {
    constructor(value: Int) : this()
}
