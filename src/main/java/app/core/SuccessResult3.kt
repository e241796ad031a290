/*
 * Wraps license id info; equality and hash follow info alone, and toString prints it as
 * Success(info=...).
 */
package app.core

class SuccessResult3(
    val info: MykLicenseIdInfo
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessResult3) return false
        if (info != other.info) return false
        return true
    }

    override fun hashCode(): Int {
        return info.hashCode()
    }

    override fun toString(): String {
        return "Success(info=$info)"
    }
}
