/*
 * Shared singleton dismiss callback whose invocation has no effect at all.
 */
package com.dorrarex.platform.components.myk.auth.main.common.ui

internal object DefaultDismissRequest : Function0<Unit> {
    override fun invoke() {}
}
