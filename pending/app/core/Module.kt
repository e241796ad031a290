package app.core

/**
 * Definitions of a Module
 * @param name The name of the module
 * @param init The function which initializes the module
 * @param allowSilentOverride Indicates if this module allows to override existing definitions silently
 * @param prefix Prefix of the module
 */
class Module(val name : String, val init: Scope.() -> Unit, val allowSilentOverride: Boolean = false, val prefix: String = ""
) {
    // name takes no part in equality, hashing or the string form
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Module) return false
        if (allowSilentOverride != other.allowSilentOverride) return false
        if (prefix != other.prefix) return false
        // Lambdas compare by identity, so modules built from separate lambda literals are unequal
        // even when the bodies match.
        if (init != other.init) return false
        return true
    }

    override fun hashCode(): Int {
        // This hashes the same three fields that equals compares, with name left out.
        var result = allowSilentOverride.hashCode()
        result = 31 * result + prefix.hashCode()
        result = 31 * result + init.hashCode()
        return result
    }

    override fun toString(): String {
        return "Module(allowSilentOverride=$allowSilentOverride, prefix=$prefix, init=$init)"
    }
}
