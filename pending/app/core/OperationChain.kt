/*
 * Holds camera updates and their follow-up map functions, printed as comma-joined updates followed
 * by semicolon-joined functions in parentheses.
 */
package app.core

internal class OperationChain(
    val operations: List<CameraUpdate>,
    val followedBy: List<MapFunction>,
) {
    override fun toString(): String {
        val ops = operations.joinToString(", ")
        val following = followedBy.joinToString(";")
        return "$ops($following)"
    }
}
