/*
 * Mutable location holder; isValid rejects only the Int.MIN_VALUE sentinel.
 */
package app.core

class LocationInfo(
    var location: Int, // Int.MIN_VALUE when invalid
) {
    fun isValid(): Boolean = location != Int.MIN_VALUE

    override fun toString(): String = super.toString() + "{ location = $location }"
}
