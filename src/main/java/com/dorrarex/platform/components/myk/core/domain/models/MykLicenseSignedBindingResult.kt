package com.dorrarex.platform.components.myk.core.domain.models

/** What the account client's MykLicenseSignedBinding request ended with; [ResultCode] names its errors. */
interface MykLicenseSignedBindingResult {
    typealias ResultCode = `MykLicenseSignedBindingResult$ResultCode`
}
