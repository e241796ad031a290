/*
 * A successful lost-pet result wrapping its data. Equality, hashing and text all follow that data,
 * printed under the Success label.
 */
package app.core

internal class SuccessResult7(val data: LostPetData) : LostPetResult {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessResult7) return false

        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return "Success(data=$data)"
    }
}
