/*
 * Wraps a ComponentHolder as ComponentDependencies and adds no members.
 */
package app.core

class HolderDependencies(
    private val holder: ComponentHolder<*>,
) : ComponentDependencies
