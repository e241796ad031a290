/*
 * Identity predicate, so the filter passes only true results.
 */
package com.dorrarex.data.cloud_messaging

internal object SetEnabledIdentityFunction : (Boolean) -> Boolean {
    override fun invoke(value: Boolean): Boolean {
        return value
    }
}
