/*
 * Two outcome codes for a MykDisToken result: AlreadyDone or GeneralError.
 */
package com.dorrarex.platform.components.myk.core.domain.models

public enum class `MykDisTokenResult$ResultCode` {
    AlreadyDone,
    GeneralError
}
