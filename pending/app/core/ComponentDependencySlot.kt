package app.core

// The index argument is accepted but not used.
class ComponentDependencySlot(
    index: Int = 0,
) : ObjectSerializer<ComponentDependency>()
