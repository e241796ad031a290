/*
 * Shared singleton negative-button callback whose invocation has no effect.
 */
package com.dorrarex.platform.components.myk.auth.main.common.ui

internal object DefaultNegativeButtonClick : Function0<Unit> {
    override fun invoke() {}
}
