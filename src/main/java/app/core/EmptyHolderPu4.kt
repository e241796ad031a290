/*
 * Binds ObjectSerializer to LicenseInteropService; the Int constructor ignores its flags.
 */
package app.core

class EmptyHolderPu4() : ObjectSerializer<LicenseInteropService>() {

    @Suppress("UNUSED_PARAMETER")
    constructor(flags: Int) : this()
}
