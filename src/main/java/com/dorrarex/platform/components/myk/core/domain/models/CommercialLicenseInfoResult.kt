package com.dorrarex.platform.components.myk.core.domain.models

/** What the account client's CommercialLicenseInfo request ended with; [ResultCode] names its errors. */
interface CommercialLicenseInfoResult {
    typealias ResultCode = `CommercialLicenseInfoResult$ResultCode`
}
