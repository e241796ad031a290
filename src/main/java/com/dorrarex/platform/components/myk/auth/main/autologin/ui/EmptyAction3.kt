/*
 * Stateless singleton Function0; calling invoke performs no work at all.
 */
package com.dorrarex.platform.components.myk.auth.main.autologin.ui

internal object EmptyAction3 : Function0<Unit> {
    override fun invoke() {
    }
}
