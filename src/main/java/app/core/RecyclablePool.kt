/*
 * GenericBase over Recyclable, where the Int constructor reaches the same no-argument super as the
 * default one.
 */
package app.core

internal class RecyclablePool : GenericBase<Recyclable> {
    public constructor() : super()

    public constructor(i: Int) : super()
}
