package com.dorrarex.platform.components.common.network

import android.content.Context
import app.core.CertificatesProvider
import com.dorrarex.platform.components.common.network.impl.R
import com.dorrarex.platform.components.common.network.models.CertificateType
import java.security.cert.Certificate
import java.security.cert.CertificateFactory

/**
 * Provider for certs.
 * More details in [CertificatesProvider]
 */
public class CertificatesProviderImpl(
    private val context: Context
) : CertificatesProvider {
    /**
     * Built on first access and then cached. If any certificate fails to parse, the initializer
     * throws, nothing is cached, and the next access tries again.
     */
    public override val trustedCerts: Map<CertificateType, Certificate> by lazy {
        val certificateFactory = CertificateFactory.getInstance("X.509")
        // Keeps the CertificateType keys of rawResourceIds, so every listed type maps to its
        // parsed X.509 certificate.
        rawResourceIds.mapValues { (_, rawResourceId) ->
            certificateFactory
                .generateCertificate(context.resources.openRawResource(rawResourceId).use { it.readBytes().inputStream() })
        }
    }

    private companion object {
        private val rawResourceIds = mapOf(
            // The maker's public services root CA (raw/platform_network_public_services_root_ca) is not
            // in this build, so only the DigiCert roots are trusted.
            CertificateType.DigiGlobalRootG2 to R.raw.platform_network_digi_cert_global_root_g2,
            CertificateType.DigiGlobalRootCA to R.raw.platform_network_digi_cert_global_root_ca
        )
    }
}
