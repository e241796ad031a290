/*
 * Specializes GenericBase, imported as StateHolder, to the sign-in component's Config type.
 */
package app.core

import app.core.GenericBase as StateHolder
import com.dorrarex.platform.components.myk.auth.main.signin.component.DefaultMykSignInComponent

internal class ConfigStateHolder : StateHolder<DefaultMykSignInComponent.Config> {

    constructor() : super()

    constructor(flags: Int) : super()
}
