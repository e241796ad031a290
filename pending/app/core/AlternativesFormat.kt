/*
 * Wraps a main concatenated format together with alternative nodes. Parsing uses only the main
 * format. structure() lists the main format's structure first and then each alternative's in list
 * order, under a SpanScope whose first list is empty.
 */
package app.core

public class AlternativesFormat(
    formats: ArrayList<TimelineEventNode>,
    mainFormat: ConcatenatedFormat,
) : BasicEventNode {
    private val mainFormat: TimelineEventNode = mainFormat
    private val alternatives: List<TimelineEventNode> = formats

    override fun parse(): TimelineEvent = mainFormat.parse()

    override fun structure(): SpanScope =
        SpanScope(
            emptyList(),
            buildList {
                add(mainFormat.structure())
                for (format in alternatives) {
                    add(format.structure())
                }
            },
        )

    override fun equals(other: Any?): Boolean =
        other is AlternativesFormat &&
            mainFormat == other.mainFormat &&
            alternatives == other.alternatives

    override fun hashCode(): Int {
        // Folds both compared fields with the usual 31 multiplier, so formats that are equal under
        // equals get equal hashes.
        return 31 * mainFormat.hashCode() + alternatives.hashCode()
    }

    override fun toString(): String = "AlternativesParsing($alternatives)"
}
