package com.dorrarex.platform.components.myk.core.domain.models

/** What the account client's AddLicense request ended with; [ResultCode] names its errors. */
interface AddLicenseResult {
    typealias ResultCode = `AddLicenseResult$ResultCode`
}
