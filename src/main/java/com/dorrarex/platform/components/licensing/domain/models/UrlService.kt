/*
 * Maps each internal service kind to the name string held in serviceName.
 */
package com.dorrarex.platform.components.licensing.domain.models

internal enum class UrlService(val serviceName: String) {
    SIMULATE("simulate"),
    ACTIVATION("activate"),
    REFRESH("refresh-bkg")
}
