package app.core

/**
 * Serial descriptor of a generated collection class.
 *
 * @param kind Collection kind: 0 - Array, 1 - ArrayList, 2 - HashSet, any other value - LinkedHashSet.
 */
class CollectionDescriptor(elementDesc: SerialDescriptor, val kind: Int) : CollectionLikeDescriptor(elementDesc) {

    /**
     * Only kinds 0, 1 and 2 have their own names; any other value, including negatives, reports
     * LinkedHashSet.
     */
    override val serialName: String
        get() = when (kind) {
            0 -> "kotlin.Array"
            1 -> "kotlin.collections.ArrayList"
            2 -> "kotlin.collections.HashSet"
            else -> "kotlin.collections.LinkedHashSet"
        }
}
