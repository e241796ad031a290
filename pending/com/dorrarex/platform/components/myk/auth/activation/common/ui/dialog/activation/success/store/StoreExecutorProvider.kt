/*
 * Supplies the activation-success executor as an AutoLoginStore factory, returning the same
 * instance on every call.
 */
package com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog.activation.success.store

import app.core.AutoLoginStore

internal class StoreExecutorProvider(
    private val executor: ActivationSuccessDialogExecutor,
) : () -> AutoLoginStore {
    override fun invoke(): AutoLoginStore = executor
}
