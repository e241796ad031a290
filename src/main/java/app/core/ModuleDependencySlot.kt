package app.core

// The index argument is accepted but not used.
class ModuleDependencySlot(
    index: Int = 0,
) : ObjectSerializer<ModuleDependency>()
