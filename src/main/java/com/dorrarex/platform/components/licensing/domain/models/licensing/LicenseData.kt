package com.dorrarex.platform.components.licensing.domain.models.licensing

/** A licence's activation data as handed to the account client: its kind and its text (JSON). */
data class LicenseData(val type: Type, val data: String) {
    typealias Type = `LicenseData$Type`

    val text: String get() = data
}
