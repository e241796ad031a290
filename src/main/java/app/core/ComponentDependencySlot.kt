package app.core

import com.google.firebase.components.Dependency as ComponentDependency

// The index argument is accepted but not used.
class ComponentDependencySlot(
    index: Int = 0,
) : ObjectSerializer<ComponentDependency>()
