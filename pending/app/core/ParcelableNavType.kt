/*
 * Navigation argument type for values of one class that must implement Parcelable or Serializable,
 * written to and read from a Bundle under a key, with null allowed.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

class ParcelableNavType(val valueType: Class<*>) :
    NavArgumentType<Any?>(isNullableAllowed = true) {
    init {
        require(Parcelable::class.java.isAssignableFrom(valueType) ||
                Serializable::class.java.isAssignableFrom(valueType)) {
            "$valueType does not implement Parcelable or Serializable."
        }
    }

    override fun get(bundle: Bundle, key: String) = bundle.get(key)

    /**
     * Such values have no text form, so no string default can ever be parsed.
     */
    override fun parseValue(value: String): Any =
        throw UnsupportedOperationException("Parcelables don't support default values.")

    override fun put(bundle: Bundle, key: String, value: Any?) {
        // Throws ClassCastException for a non-null value of another class; null passes the cast.
        valueType.cast(value)
        // Parcelable is tested first, so a value implementing both interfaces is stored as
        // Parcelable.
        when (value) {
            is Parcelable -> bundle.putParcelable(key, value)
            is Serializable -> bundle.putSerializable(key, value)
            null -> bundle.putParcelable(key, null)
        }
    }

    /**
     * Equal only when both the exact class and valueType match, which keeps it consistent with
     * hashCode.
     */
    override fun equals(other: Any?) =
        other != null &&
                this::class == other::class &&
                this.valueType == (other as ParcelableNavType).valueType

    override fun hashCode() = valueType.hashCode()

    override fun getName(): String = valueType.name
}
