/*
 * An abstract base implementing LifecycleListener2 that adds no members.
 */
package app.core

abstract class AbstractRouteConfig : LifecycleListener2
