/*
 * Sealed marker for feature components that extends LifecycleListener2 and adds no members.
 */
package app.core

sealed interface MykFeatureComponent : LifecycleListener2
