/*
 * A GenericBase typed to LicenseScreenArgs; its Int constructor ignores the argument.
 */
package app.core

class SessionHolder2() : GenericBase<LicenseScreenArgs>() {

    @Suppress("UNUSED_PARAMETER")
    constructor(value: Int) : this()
}
