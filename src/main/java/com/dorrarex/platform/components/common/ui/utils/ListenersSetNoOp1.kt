/*
 * A listener callback of type () -> Unit that does nothing.
 */
package com.dorrarex.platform.components.common.ui.utils

internal object ListenersSetNoOp1 : () -> Unit {
    override fun invoke() {
        /* NO OP */
    }
}
