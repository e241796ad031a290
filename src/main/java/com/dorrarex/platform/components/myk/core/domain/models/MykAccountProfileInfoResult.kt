package com.dorrarex.platform.components.myk.core.domain.models

/** What the account client's MykAccountProfileInfo request ended with; [ResultCode] names its errors. */
interface MykAccountProfileInfoResult {
    typealias ResultCode = `MykAccountProfileInfoResult$ResultCode`
}
