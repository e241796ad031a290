/*
 * Builds the auto-login store on request by passing the constructor args to the component's
 * storeFactory.
 */
package com.dorrarex.platform.components.myk.auth.main.autologin.component

import app.core.AutoLoginStore
import app.core.AutoLoginTypeArgs

internal class AutoLoginStoreProvider(
    private val component: DefaultAutoLoginComponent,
    private val args: AutoLoginTypeArgs,
) : () -> AutoLoginStore {
    override fun invoke(): AutoLoginStore {
        return component.storeFactory(args)
    }
}
