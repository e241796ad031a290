/*
 * Serializer for the ModuleSpec object. Both constructors call the same superclass constructor,
 * and the Int is ignored.
 */
package app.core

class ModuleSpecHolder : ObjectSerializer<ModuleSpec> {
    constructor() : super()

    constructor(unused: Int) : super()
}
