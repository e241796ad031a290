/*
 * Wraps an activation string and is equal and hashed by that string; toString reuses the static
 * toDisplayString, so value abc prints ActivationCode(value=abc), and a null argument to the
 * helper prints value=null.
 */
package app.core

class ActivationCode(val value: String) {
    companion object {
        @JvmStatic
        fun toDisplayString(value: String?): String {
            return "ActivationCode(value=$value)"
        }
    }

    override fun toString(): String {
        return toDisplayString(value = value)
    }

    override fun equals(other: Any?): Boolean {
        return other is ActivationCode && value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
