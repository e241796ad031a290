/*
 * Abstract listener base that holds a fixed set of network listeners.
 */
package app.core

abstract class NetworkListenerBase(val networkListeners: Set<NetworkListener>) : BaseListener()
