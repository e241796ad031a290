/*
 * Binds ObjectSerializer to Holder; the Int constructor ignores its flags.
 */
package app.core

class EmptyHolderF5() : ObjectSerializer<Holder>() {

    @Suppress("UNUSED_PARAMETER")
    constructor(flags: Int) : this()
}
