/*
 * Loading flag with an optional region list; toString prints the name State.
 */
package app.core

data class LoadingState4(
    val loadingProgress: Boolean,
    val regions: List<MykRegion>?,
) {
    override fun toString(): String {
        return "State(loadingProgress=$loadingProgress, regions=$regions)"
    }
}
