/*
 * No-op callback with no arguments: invoking it does nothing and returns Unit.
 */
package com.dorrarex.platform.components.myk.auth.main.regions.ui

internal object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
