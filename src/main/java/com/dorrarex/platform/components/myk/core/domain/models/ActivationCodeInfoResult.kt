package com.dorrarex.platform.components.myk.core.domain.models

/** What the account client's ActivationCodeInfo request ended with; [ResultCode] names its errors. */
interface ActivationCodeInfoResult {
    typealias ResultCode = `ActivationCodeInfoResult$ResultCode`
}
