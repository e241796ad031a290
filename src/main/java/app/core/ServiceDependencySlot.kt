package app.core

// The index argument is accepted but not used.
class ServiceDependencySlot(
    index: Int = 0,
) : ObjectSerializer<ServiceDependency>()
