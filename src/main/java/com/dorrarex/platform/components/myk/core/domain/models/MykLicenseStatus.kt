/*
 * Five license states: none, active, expired, blocked or paused.
 */
package com.dorrarex.platform.components.myk.core.domain.models

public enum class MykLicenseStatus {
    None,
    Active,
    Expired,
    Blocked,
    Paused
}
