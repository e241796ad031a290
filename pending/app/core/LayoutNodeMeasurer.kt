/*
 * Answers position and alignment-line queries for a coordinator by reading from the value its e1()
 * returns, which must be non-null or the !! throws.
 */
package app.core

class LayoutNodeMeasurer(alignmentOwner: AlignmentOwner) : androidx.compose.ui.node.a(alignmentOwner) {

    override fun b(coordinator: androidx.compose.ui.node.n, position: Long): Long {
        val lookahead = coordinator.e1()!!
        val offset = lookahead.position
        // The packed offset is split into its high and low 32 bits and repacked before position is
        // added; for example, 0x0000000A00000014 gives 10 and 20.
        return OffsetArithmetic.plus(
            IntOffsetPacking.pack((offset shr 32).toInt(), (offset and 0xffffffffL).toInt()),
            position,
        )
    }

    override fun c(coordinator: androidx.compose.ui.node.n): Map<AlignmentLineKey, Int> {
        val lookahead = coordinator.e1()!!
        return lookahead.measureResult().alignmentLines()
    }

    override fun d(coordinator: androidx.compose.ui.node.n, alignmentLine: AlignmentLineKey): Int {
        val lookahead: androidx.compose.ui.node.m = coordinator.e1()!!
        return lookahead.I(alignmentLine)
    }
}
