/*
 * Specializes GenericBase for ModuleSpec; the Int constructor argument is discarded.
 */
package app.core

class HmHolder() : GenericBase<ModuleSpec>() {

    constructor(i: Int) : this()
}
