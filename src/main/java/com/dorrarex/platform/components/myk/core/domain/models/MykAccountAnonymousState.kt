/*
 * Three anonymity states for an account: Anonymous, Generic or Unknown.
 */
package com.dorrarex.platform.components.myk.core.domain.models

public enum class MykAccountAnonymousState {
    Anonymous,
    Generic,
    Unknown
}
