/*
 * Three existence states for an account: not found, active or reserved.
 */
package com.dorrarex.platform.components.myk.core.domain.models

public enum class MykAccountExistenceStatus {
    NotFound,
    Active,
    Reserved
}
