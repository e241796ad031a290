/*
 * Mutable holder for an optional lifecycle listener and an optional location info callback.
 */
package app.core

class NodeHolder {
	var node: LifecycleListener2? = null

	var callback: LocationInfo? = null

}
