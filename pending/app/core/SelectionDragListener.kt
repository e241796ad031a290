/*
 * Routes drag gestures on one selection handle to one of two selection managers, chosen by which
 * constructor built the listener and recorded in mode. In mode 0, down stores a root-relative base
 * point in l and zeroes the running offset m. Each drag step adds its delta to m and asks p
 * whether the selection moved. Start, stop and cancel set or clear the shown handle. In mode 1,
 * start records the mapped handle position in m. Drags add up in o and recompute through j.b. Up
 * and stop clear the dragged handle.
 */
package app.core

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.f
import androidx.compose.foundation.text.selection.j

class SelectionDragListener : DragObserver {
    // 0 drives an f manager, 1 drives a j manager
    val mode: Int
    /**
     * Holds either an f or a j, and every handler casts it to match mode, which only the
     * constructors set.
     */
    val state: Any
    /**
     * Chooses whether the selection's start or its end anchor and handle are driven.
     */
    val isStartHandle: Boolean

    /**
     * Builds a mode 1 listener around a j manager; its parameter order is swapped relative to the
     * mode 0 constructor.
     */
    constructor(state: j, isStartHandle: Boolean) {
        mode = 1
        this.state = state
        this.isStartHandle = isStartHandle
    }

    constructor(isStartHandle: Boolean, state: f) {
        mode = 0
        this.isStartHandle = isStartHandle
        this.state = state
    }

    /**
     * Only mode 0 reacts, and only when c() is non-null. It resolves the anchor's selectable
     * through the registrar, and throws if that selectable is absent or has no layout coordinates.
     * Then it converts the handle position to root coordinates, stores it as the base l, and
     * zeroes the accumulated offset m. An unspecified handle position leaves both untouched.
     */
    override fun onDown(point: Long) {
        when (mode) {
            0 -> {
                val manager = state as f
                if (manager.c() != null) {
                    val sel = manager.e()!!
                    val isStart = isStartHandle
                    val anchor = if (isStart) sel.start else sel.end
                    val selectable = manager.a.c.b(anchor.selectableId)
                        ?: throw IllegalStateException("SelectionRegistrar should contain the current selection's selectableIds")
                    val delegate = selectable as SelectableDelegate
                    val layoutCoordinates = delegate.layoutCoordinates()
                    check(layoutCoordinates != null) { "Current selectable should have layout coordinates." }

                    val position = delegate.handlePosition(sel, isStart)
                    if (!OffsetChecks.isUnspecified(position)) {
                        val globalPos = HandleOffsets.adjustedPosition(position)
                        val rootPos = manager.j().z(layoutCoordinates, globalPos)
                        (manager.l as MutableState2).value = SizeUtil(rootPos)
                        (manager.m as MutableState2).value = SizeUtil(0L)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Mode 0 undoes the drag via resetDrag. Mode 1 passes null to j.a, nulls q and calls t(true),
     * exactly as onStop does.
     */
    override fun onUp() {
        when (mode) {
            0 -> resetDrag()
            else -> {
                val manager = state as j
                j.a(manager, null)
                (manager.q as MutableState2).value = null
                manager.t(true)
            }
        }
    }

    /**
     * Mode 0 goes on only if this handle's stored value (n for start, o for end) is set and the
     * selection, selectable and coordinates all resolve. Any missing piece skips quietly here,
     * where onDown would throw. On success it writes the root position into q, records which
     * handle is dragged in p, and calls n(false).
     */
    override fun onStart() {
        when (mode) {
            0 -> {
                val manager = state as f
                val handlePosition = if (isStartHandle) {
                    (manager.n as MutableState2).value as SizeUtil?
                } else {
                    (manager.o as MutableState2).value as SizeUtil?
                }
                if (handlePosition != null) {
                    val sel = manager.e()
                    if (sel != null) {
                        val anchor = if (isStartHandle) sel.start else sel.end
                        val selectable = manager.a.c.b(anchor.selectableId)
                        if (selectable != null) {
                            val delegate = selectable as SelectableDelegate
                            val layoutCoordinates = delegate.layoutCoordinates()
                            if (layoutCoordinates != null) {
                                val position = delegate.handlePosition(sel, isStartHandle)
                                if (!OffsetChecks.isUnspecified(position)) {
                                    val globalPos = HandleOffsets.adjustedPosition(position)
                                    val rootPos = manager.j().z(layoutCoordinates, globalPos)
                                    (manager.q as MutableState2).value = SizeUtil(rootPos)
                                    (manager.p as MutableState2).value =
                                        if (isStartHandle) Handle.SelectionStart else Handle.SelectionEnd
                                    manager.n(false)
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Marks the dragged handle via j.a, then maps its position through the field
                // layout into both m and q. Anything after j.a is skipped when d_2 or its layout
                // result is null.
                val manager = state as j
                j.a(manager, if (isStartHandle) Handle.SelectionStart else Handle.SelectionEnd)
                val globalPos = HandleOffsets.adjustedPosition(manager.j(isStartHandle))
                val fieldState = manager.d_2
                if (fieldState != null) {
                    val layoutResult = fieldState.d()
                    if (layoutResult != null) {
                        val position = layoutResult.mapPosition(globalPos)
                        manager.m = position
                        (manager.q as MutableState2).value = SizeUtil(position)
                        // Starts the accumulated drag offset at zero and resets r to -1, so the
                        // first onDrag measures from the mapped start position.
                        manager.o = 0L
                        manager.r = -1
                        val currentFieldState = manager.d_2
                        if (currentFieldState != null) {
                            (currentFieldState.q as MutableState2).value = true
                        }
                        manager.t(false)
                    }
                }
            }
        }
    }

    /**
     * Mode 0 runs only while c() is non-null. After deltas d1 and d2 with no reported change, the
     * anchor passed to p is l + d1 + d2. When p reports a change, that anchor becomes the new l
     * and m returns to zero, so later deltas add up from the moved base.
     */
    override fun onDrag(delta: Long) {
        val adjustment = ColorTools.SELECTION_ADJUSTMENT
        when (mode) {
            0 -> {
                val manager = state as f
                if (manager.c() != null) {
                    val total = manager.m as MutableState2
                    total.value = SizeUtil(SizeUtil.add((total.value as SizeUtil).packedValue, delta))

                    val begin = manager.l as MutableState2
                    val anchor = SizeUtil.add(
                        (begin.value as SizeUtil).packedValue,
                        (total.value as SizeUtil).packedValue
                    )
                    val wasChanged = manager.p(
                        anchor,
                        (begin.value as SizeUtil).packedValue,
                        isStartHandle,
                        adjustment
                    )

                    if (wasChanged) {
                        begin.value = SizeUtil(anchor)
                        total.value = SizeUtil(0L)
                    }
                }
            }
            else -> {
                // Adds the delta into o and shows m + o in q. It then recomputes the selection
                // through j.b from k() and h(), and h() must not be null here.
                val manager = state as j
                manager.o = SizeUtil.add(manager.o, delta)
                val dragDistance = manager.o
                val position = SizeUtil.add(manager.m, dragDistance)
                (manager.q as MutableState2).value = SizeUtil(position)
                val value = manager.k()
                val current = manager.h()!!
                j.b(manager, value, current.packedValue, false, isStartHandle, adjustment, true)
                manager.t(false)
            }
        }
    }

    /**
     * Casts state to f, so it is only reached in mode 0. It calls n(true) and clears the p and q
     * values that onStart set.
     */
    fun resetDrag() {
        val manager = state as f
        manager.n(true)
        (manager.p as MutableState2).value = null
        (manager.q as MutableState2).value = null
    }

    override fun onStop() {
        when (mode) {
            0 -> resetDrag()
            else -> {
                val manager = state as j
                j.a(manager, null)
                (manager.q as MutableState2).value = null
                manager.t(true)
            }
        }
    }

    /**
     * Mode 1 ignores cancel and leaves its handle state as onStart set it.
     */
    override fun onCancel() {
        when (mode) {
            0 -> resetDrag()
            else -> {}
        }
    }
}
