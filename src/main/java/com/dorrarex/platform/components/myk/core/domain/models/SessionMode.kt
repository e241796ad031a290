package com.dorrarex.platform.components.myk.core.domain.models

/**
 * Four session modes; UNKNOWN is declared first, so its ordinal is zero.
 */
public enum class SessionMode {
    UNKNOWN,
    SIGN_IN,
    SIGN_UP,
    ACCOUNT_EXISTENCE,
}
