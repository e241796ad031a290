/*
 * A request value that carries the LicenseFilter for commercial licenses.
 */
package app.core

import com.dorrarex.platform.components.myk.core.domain.models.LicenseFilter

internal data class RequestCommercialLicenses(
    val licenseFilter: LicenseFilter
) : CommercialLicensesRequest
