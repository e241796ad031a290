package app.core

import com.dorrarex.platform.components.common.network.models.CertificateType
import java.security.cert.Certificate

/** The root certificates the app trusts, by kind. */
interface CertificatesProvider {
    val trustedCerts: Map<CertificateType, Certificate>
}

/** Gives the HTTP clients the certificates to trust. */
interface CertificatesSource
