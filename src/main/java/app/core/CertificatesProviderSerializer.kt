package app.core

/**
 * Adds no members. Behavior comes entirely from ObjectSerializer<CertificatesProvider>.
 */
class CertificatesProviderSerializer : ObjectSerializer<CertificatesProvider> {
    constructor() : super()

    // Alternate constructor; the argument is ignored.
    constructor(marker: Int) : super()
}
