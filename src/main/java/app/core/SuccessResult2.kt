/*
 * Wraps a Ktag as a Marker9 result with value equality: two instances are equal exactly when their
 * ktag values are equal, and hashCode follows ktag.
 */
package app.core

class SuccessResult2(val ktag: Ktag) : Marker9 {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessResult2) return false

        if (ktag != other.ktag) return false

        return true
    }

    override fun hashCode(): Int {
        return ktag.hashCode()
    }

    override fun toString(): String {
        return "Success(ktag=$ktag)"
    }
}
