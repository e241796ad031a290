package com.dorrarex.platform.components.myk.core.domain.models

/** What the account client's MykDisToken request ended with; [ResultCode] names its errors. */
interface MykDisTokenResult {
    typealias ResultCode = `MykDisTokenResult$ResultCode`
}
