/*
 * Supplies an AutoLoginStore on demand by calling the executor factory with the stored args, so
 * the executor type must also be an AutoLoginStore.
 */
package com.dorrarex.platform.components.myk.auth.main.autologin.ui

import app.core.AutoLoginStore
import app.core.AutoLoginTypeArgs

internal class AutoLoginStoreImplProvider(
    private val executorFactory: (AutoLoginTypeArgs) -> AutoLoginExecutor,
    private val args: AutoLoginTypeArgs
) : () -> AutoLoginStore {
    override operator fun invoke(): AutoLoginStore =
        executorFactory(
            args
        )
}
