/*
 * Combines child formats in order: parse() and structure() each map every child, and the results
 * are then joined into one event or one span scope.
 */
package app.core

public open class ConcatenatedFormat(
    private val formats: List<BasicEventNode>,
) : TimelineEventNode {
    override fun parse(): TimelineEvent {
        val mapped = formats.map { format -> format.parse() }
        // With exactly one child, its event is returned unwrapped. Zero or several children go to
        // ChainFormatter; for example, three children give a chain of three events.
        return when (mapped.size) {
            1 -> mapped.single()
            else -> ChainFormatter(mapped, 0)
        }
    }

    override fun structure(): SpanScope =
        SpansBuilding.concatenate(formats.map { format -> format.structure() })

    override fun equals(other: Any?): Boolean = other is ConcatenatedFormat && formats == other.formats

    override fun hashCode(): Int = formats.hashCode()

    override fun toString(): String = "ConcatenatedFormatStructure(${formats.joinToString(", ")})"
}
