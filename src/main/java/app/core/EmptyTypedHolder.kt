package app.core

import app.core.GenericBase as TypeHolder

/**
 * GenericBase subclass fixed to FacebookLoginFlow. Its Int constructor ignores the argument.
 */
class EmptyTypedHolder() : TypeHolder<FacebookLoginFlow>() {

    @Suppress("UNUSED_PARAMETER")
    constructor(i: Int) : this()
}
