/*
 * Flow collector that maps each stored ticket status string to a LicenseTicketStatus and always
 * forwards a status downstream.
 */
package com.dorrarex.platform.components.licensing.data

import com.dorrarex.platform.components.licensing.domain.models.LicenseTicketStatus
import kotlinx.coroutines.flow.FlowCollector

internal class LicenseTicketStatusParser(
    val upstream: FlowCollector<LicenseTicketStatus>
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // Both spellings are accepted. For example, "REFRESH_REQUIRED" and "RefreshRequired" both
        // give RefreshRequired, while null or "refresh_required" falls through to else and gives
        // Unknown.
        val status = when (value) {
            "Actual", "ACTUAL" -> LicenseTicketStatus.Actual
            "RefreshRecommended", "REFRESH_RECOMMENDED" -> LicenseTicketStatus.RefreshRecommended
            "RefreshRequired", "REFRESH_REQUIRED" -> LicenseTicketStatus.RefreshRequired
            "Unknown", "UNKNOWN" -> LicenseTicketStatus.Unknown
            else -> LicenseTicketStatus.Unknown
        }
        upstream.emit(status)
    }
}
