/*
 * Implements NetworkGateway by exposing the given NetworkListenerBase as its networkService.
 */
package app.core

class NetworkServiceGateway(override val networkService: NetworkListenerBase) : NetworkGateway
