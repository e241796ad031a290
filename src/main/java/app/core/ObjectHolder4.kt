/*
 * GenericBase over Any. Both constructors call the same no-argument super constructor.
 */
package app.core

class ObjectHolder4 : GenericBase<Any> {
    constructor() : super()

    constructor(i: Int) : super()
}
