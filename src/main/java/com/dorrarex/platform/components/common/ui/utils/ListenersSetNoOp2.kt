/*
 * A second () -> Unit listener whose invocation has no effect.
 */
package com.dorrarex.platform.components.common.ui.utils

internal object ListenersSetNoOp2 : () -> Unit {
    override fun invoke() {
        /* NO OP */
    }
}
