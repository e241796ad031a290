/*
 * GenericBase over CustomizationMarker; the Int constructor behaves like the no-argument one.
 */
package app.core

public class TuStateAdapter : GenericBase<CustomizationMarker> {
    constructor() : super()

    constructor(i: Int) : super()
}
