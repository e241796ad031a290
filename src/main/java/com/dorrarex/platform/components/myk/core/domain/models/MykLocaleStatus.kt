/*
 * Three locale permission levels, declared from Disallowed through restricted to fully Allowed.
 */
package com.dorrarex.platform.components.myk.core.domain.models

public enum class MykLocaleStatus {
    Disallowed,

    AllowedWithRestrictions,

    Allowed
}
