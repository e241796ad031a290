/*
 * Binds GenericBase to SignUpArgs; the Int constructor ignores its argument.
 */
package app.core

class TransferHolder() : GenericBase<SignUpArgs>() {
    constructor(variant: Int) : this()
}
