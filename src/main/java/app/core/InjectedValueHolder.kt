/*
 * Specializes GenericBase for InjectedValue; the Int constructor discards its argument.
 */
package app.core

class InjectedValueHolder() : GenericBase<InjectedValue>() {
    constructor(i: Int) : this()
}
