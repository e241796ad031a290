package app.core

class NetworkStatusProviderTypeReference() : hn9<NetworkStatusProvider>() {
    /**
     * The Int argument is ignored; this delegates to the no-arg constructor.
     */
    constructor(i: Int) : this()
}
