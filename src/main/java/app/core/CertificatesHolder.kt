/*
 * Wraps a CertificatesProvider so it can be used wherever a CertificatesSource is expected.
 */
package app.core

class CertificatesHolder(val certificatesProvider: CertificatesProvider) :
    CertificatesSource
