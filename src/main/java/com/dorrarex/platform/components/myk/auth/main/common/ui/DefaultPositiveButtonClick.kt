/*
 * Shared singleton positive-button callback whose invocation has no effect.
 */
package com.dorrarex.platform.components.myk.auth.main.common.ui

internal object DefaultPositiveButtonClick : Function0<Unit> {
    override fun invoke() {}
}
