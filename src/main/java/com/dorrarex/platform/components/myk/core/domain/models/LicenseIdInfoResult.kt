package com.dorrarex.platform.components.myk.core.domain.models

/** What the account client's LicenseIdInfo request ended with; [ResultCode] names its errors. */
interface LicenseIdInfoResult {
    typealias ResultCode = `LicenseIdInfoResult$ResultCode`
}
