/*
 * GenericBase typed to AutoLoginExecutor; the Int constructor delegates to the no-argument one.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.main.autologin.ui.AutoLoginExecutor

public class AutoLoginUiSerializer() : GenericBase<AutoLoginExecutor>() {
    public constructor(flags: Int) : this()
}
