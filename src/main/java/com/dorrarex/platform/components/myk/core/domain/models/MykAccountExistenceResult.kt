package com.dorrarex.platform.components.myk.core.domain.models

/** What the account client's MykAccountExistence request ended with; [ResultCode] names its errors. */
interface MykAccountExistenceResult {
    typealias ResultCode = `MykAccountExistenceResult$ResultCode`
}
