/*
 * Success wrapper around result info: two instances are equal exactly when their info is equal,
 * and the hash matches the info's hash.
 */
package app.core

class SuccessResult6(
    val info: ResultInfo
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SuccessResult6) {
            return false
        }
        val workResult = other
        if (info != workResult.info) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return info.hashCode()
    }

    override fun toString(): String {
        return "Success(info=" + info.toString() + ")"
    }

}
