/*
 * Serializer for the LocatorModule object. Both constructors call the same superclass constructor,
 * and the Int is ignored.
 */
package app.core

class LocatorModuleHolder : ObjectSerializer<LocatorModule> {
    constructor() : super()

    constructor(unused: Int) : super()
}
