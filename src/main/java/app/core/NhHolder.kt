/*
 * Specializes GenericBase for NativeInstanceConfiguration; the Int constructor discards its
 * argument.
 */
package app.core

class NhHolder() : GenericBase<NativeInstanceConfiguration>() {

    constructor(i: Int) : this()
}
