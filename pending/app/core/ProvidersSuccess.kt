/*
 * A value type for a list of providers; equals and hashCode depend only on that list, and toString
 * renders it inside Success(providers=...).
 */
package app.core

class ProvidersSuccess(providers: ArrayList<*>) : ErrorStateContract {
    @JvmField
    val providers: List<*> = providers

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ProvidersSuccess) {
            return false
        }
        return providers == other.providers
    }

    override fun hashCode(): Int {
        return providers.hashCode()
    }

    override fun toString(): String {
        return StringJoin.closeWith(StringBuilder("Success(providers="), providers, ")")
    }
}
