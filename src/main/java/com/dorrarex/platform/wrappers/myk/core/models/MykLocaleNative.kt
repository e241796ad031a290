/*
 * Pairs a locale string with a three-level status; the static create factory turns an integer code
 * into that status.
 */
package com.dorrarex.platform.wrappers.myk.core.models

import androidx.annotation.Keep

@Keep
data class MykLocaleNative @Keep constructor(val locale: String, val statusNative: StatusNative) {
    companion object {

        @JvmStatic
        @Keep
        fun create(locale: String, nativeCode: Int): MykLocaleNative {
            // Maps the native region status id to its enum value
            val statusNative = when (nativeCode) {
                // Only 0, 1 and 2 map to a status; for example 1 gives AllowedWithRestrictions,
                // while 3 or -1 throws IllegalArgumentException.
                0 -> StatusNative.Disallowed
                1 -> StatusNative.AllowedWithRestrictions
                2 -> StatusNative.Allowed
                else -> throw IllegalArgumentException("Unknown region status id")
            }

            return MykLocaleNative(locale, statusNative)
        }
    }

    enum class StatusNative {
        Disallowed, AllowedWithRestrictions, Allowed;

        companion object
    }
}
