/*
 * Two failure codes for commercial license info: general or no connection.
 */
package com.dorrarex.platform.components.myk.core.domain.models

public enum class `CommercialLicenseInfoResult$ResultCode` {
    GeneralError,
    NoConnectionError
}
