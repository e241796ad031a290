/*
 * Specializes GenericBase for StateReducer2; the Int constructor ignores its argument.
 */
package app.core

class StateReducer2Holder() : GenericBase<StateReducer2>() {
    constructor(i: Int) : this()
}
