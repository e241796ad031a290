package app.core

/** Type token: only its generic superclass is read, to build the ModuleSpec key. The Int argument is unused. */
class ModuleSpecType() : GenericBase<ModuleSpec>() {
    constructor(i: Int) : this()
}
