/*
 * A GenericBase of BufferItem; both constructors call the same no-argument super constructor.
 */
package app.core

class ItemBuffer2 : GenericBase<BufferItem> {
    constructor() : super()

    constructor(value: Int) : super()
}
