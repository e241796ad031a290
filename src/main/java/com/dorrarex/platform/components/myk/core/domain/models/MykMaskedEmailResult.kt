package com.dorrarex.platform.components.myk.core.domain.models

/** What the account client's MykMaskedEmail request ended with; [ResultCode] names its errors. */
interface MykMaskedEmailResult {
    typealias ResultCode = `MykMaskedEmailResult$ResultCode`
}
