/*
 * Token typed on AutoLoginExecutor, naming the result side of the provider requested by
 * AutoLoginStoreBinding.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.ObjectSerializer
import com.dorrarex.platform.components.myk.auth.main.autologin.ui.AutoLoginExecutor

class AutoLoginFactoryViewToken() : ObjectSerializer<AutoLoginExecutor>()
{
    constructor(unused: Int) : this()
}
