/*
 * Binds GenericBase to AuthFormState; the Int constructor ignores its argument.
 */
package app.core

class AuthFormHolder() : GenericBase<AuthFormState>() {
    constructor(variant: Int) : this()
}
