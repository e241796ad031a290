/*
 * Binds ObjectSerializer to Component<*>; the Int constructor ignores its flags.
 */
package app.core

import com.google.firebase.components.Component

class EmptyHolderRc() : ObjectSerializer<Component<*>>() {

    @Suppress("UNUSED_PARAMETER")
    constructor(flags: Int) : this()
}
