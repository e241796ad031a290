/*
 * Keeps the lookahead measure result, position and alignment lines for one coordinator, and
 * forwards a(), b(), c0() and layoutDirection to that coordinator. A result is stored through
 * updateMeasureResult. Placement goes through e0, which stores the position first and then places
 * according to the implementation's kind. Until a result is stored, H0 reports false and K0 throws
 * IllegalStateException.
 */
package app.core

import androidx.compose.ui.unit.LayoutDirection

abstract class LookaheadDelegate(
    val coordinator: androidx.compose.ui.node.n,
) : androidx.compose.ui.node.m(), MeasurableElement {
    /**
     * updateMeasureResult creates this map the first time it copies lines and refills it in place
     * after that. It holds the alignment lines last copied from a result.
     */
    var oldAlignmentLines: LinkedHashMap<Any?, Any?>? = null
    var currentMeasureResult: MeasureOutcome? = null
    /**
     * A packed offset that starts at 0 and changes only through updatePosition.
     */
    var currentPosition: Long = 0L
    val lookaheadAlignmentLines: LookaheadAlignmentLines = LookaheadAlignmentLines(this)
    val cachedAlignmentLines: LinkedHashMap<Any?, Any?> = LinkedHashMap()

    override fun B0(): androidx.compose.ui.node.m? {
        return coordinator.p?.e1()
    }

    override fun C0(): androidx.compose.ui.node.i {
        return coordinator.n
    }

    override fun F0(): AlignmentLinesOwner {
        return lookaheadAlignmentLines
    }

    override fun H0(): Boolean {
        return currentMeasureResult != null
    }

    override fun K0(): MeasureOutcome {
        val result = currentMeasureResult
        checkNotNull(result) { "LookaheadDelegate has not been measured yet when measureResult is requested." }
        return result
    }

    override fun L0(): androidx.compose.ui.node.m? {
        return coordinator.q?.e1()
    }

    override fun M0(): Long {
        return currentPosition
    }

    override fun T0() {
        // Re-places at the stored position with zIndex 0 and no layer block, running the full e0
        // path.
        e0(currentPosition, 0.0f, null)
    }

    fun updatePosition(newPosition: Long) {
        // The update only runs on a real change, as tested by OffsetMath.isEqual. The later step
        // runs on every call while h is false and calls K0, so it needs a stored measure result.
        if (!OffsetMath.isEqual(currentPosition, newPosition)) {
            currentPosition = newPosition
            val owner = coordinator
            owner.n.A.s?.t0()
            androidx.compose.ui.node.m.Q0(owner)
        }
        if (!h) {
            w0(K0())
        }
    }

    // Sums the positions of the delegates between this one and the ancestor.
    fun positionIn(ancestor: LookaheadDelegate, excludingPlacing: Boolean): Long {
        var offset = 0L
        var current: LookaheadDelegate = this
        // Compares delegates by equality, so it returns 0 when ancestor is this. Each step goes
        // through coordinator.q and e1() with !!, so an ancestor off that chain ends in
        // NullPointerException. With excludingPlacing set, delegates whose f is true add nothing.
        while (current != ancestor) {
            if (!current.f || !excludingPlacing) {
                offset = OffsetMath.plus(offset, current.currentPosition)
            }
            current = current.coordinator.q!!.e1()!!
        }
        return offset
    }

    override fun a(): Any? {
        return coordinator.a()
    }

    override fun b(): Float {
        return coordinator.b()
    }

    override fun c0(): Float {
        return coordinator.c0()
    }

    override fun e0(newPosition: Long, zIndex: Float, layerBlock: ((Any?) -> Unit)?) {
        updatePosition(newPosition)
        // The position is stored before this check, so it takes effect even when g is true.
        if (g) {
            return
        }
        // Placement needs the concrete LookaheadDelegateImpl. Any other subclass that reaches this
        // point throws ClassCastException.
        val impl = this as LookaheadDelegateImpl
        // Kind 0 hands placement to the lookahead pass delegate; other kinds place children directly.
        when (impl.kind) {
            0 -> impl.coordinator.n.A.s!!.B0()
            else -> impl.K0().placeChildren()
        }
    }

    override val layoutDirection: LayoutDirection
        get() = coordinator.n.t

    override fun h0(): Boolean {
        return true
    }

    companion object {
        // Stores the new result, updates the measured size and copies changed alignment lines.
        @JvmStatic
        fun updateMeasureResult(delegate: LookaheadDelegate, result: MeasureOutcome?) {
            result?.let {
                // A null result records size 0L. Otherwise width and height are packed into one
                // value.
                delegate.k0(CommonHelpers.packIntSize(it.width(), it.height()))
            } ?: delegate.k0(0L)
            // Lines are copied only for a new non-null result whose lines differ from the stored
            // copy, and only when either side has any. A first result with no lines skips the copy
            // and leaves oldAlignmentLines null.
            if (delegate.currentMeasureResult != result && result != null) {
                val oldLines = delegate.oldAlignmentLines
                if ((oldLines != null && !oldLines.isEmpty() || !result.alignmentLines().isEmpty()) &&
                    result.alignmentLines() != delegate.oldAlignmentLines
                ) {
                    val passDelegate = delegate.coordinator.n.A.s
                    passDelegate!!.r.g()
                    var lines = delegate.oldAlignmentLines
                    if (lines == null) {
                        lines = LinkedHashMap()
                        delegate.oldAlignmentLines = lines
                    }
                    lines.clear()
                    lines.putAll(result.alignmentLines())
                }
            }
            // Stored last, so the comparison above sees the previous result.
            delegate.currentMeasureResult = result
        }
    }
}
