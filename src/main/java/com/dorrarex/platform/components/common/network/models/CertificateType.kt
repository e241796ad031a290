/*
 * Names three root certificate authorities as a closed set of choices.
 */
package com.dorrarex.platform.components.common.network.models

enum class CertificateType {
    PublicServicesRootCA,
    DigiGlobalRootG2,
    DigiGlobalRootCA
}
