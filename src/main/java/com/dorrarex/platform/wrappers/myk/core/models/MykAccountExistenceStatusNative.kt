/*
 * Lists the three existence states of an account: not found, active or reserved.
 */
package com.dorrarex.platform.wrappers.myk.core.models

enum class MykAccountExistenceStatusNative {
    NotFound,
    Active,
    Reserved
}
