/*
 * Binds ObjectSerializer to SignUpArgs; the Int constructor ignores its flags.
 */
package app.core

class EmptyHolderT36() : ObjectSerializer<SignUpArgs>() {

    @Suppress("UNUSED_PARAMETER")
    constructor(flags: Int) : this()
}
