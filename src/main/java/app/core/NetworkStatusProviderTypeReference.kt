/*
 * Subclasses GenericBase with NetworkStatusProvider; the Int constructor ignores its argument.
 */
package app.core

class NetworkStatusProviderTypeReference() : GenericBase<NetworkStatusProvider>() {
    constructor(i: Int) : this()
}
