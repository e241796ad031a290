package app.core

/**
 * Has no members of its own; everything comes from GenericBase.
 */
class AuthUisServiceBase() : GenericBase<AuthUisService>() {
    // Overload whose argument is ignored.
    constructor(marker: Int) : this()
}
