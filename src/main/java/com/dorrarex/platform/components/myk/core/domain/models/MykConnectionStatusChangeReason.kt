package com.dorrarex.platform.components.myk.core.domain.models

/**
 * Reasons for going to new connection state.
 */
public enum class MykConnectionStatusChangeReason {
    /**
     * Declaration order sets ordinals, starting with IssuedByUser at 0.
     */
    IssuedByUser,

    IssuedByLogic,

    IssuedByServer,

    NetworkError,
}
