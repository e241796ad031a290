/*
 * Builds the body of a scaffold whose toolbar fades and collapses over a lazy list. A full-size
 * column holds a weighted box, and inside that box a toolbar box sits above the scrolling list.
 * The scaffold padding is split into two paddings: one carries the top padding for the toolbar,
 * the other carries the bottom padding for the list content. The toolbar box reports its size
 * through DisappearingToolbarHeightLambda into disappearingToolbarHeightPx. The list gets the
 * nested scroll connection, the shared lazyListState and, through ScrollableScaffoldItemsLambda,
 * the header height holder, scroll fraction and both paddings.
 */
package com.dorrarex.petka.presentation.components.scroll

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.w
import androidx.compose.runtime.d
import androidx.compose.runtime.u0
import androidx.compose.ui.platform.n
import androidx.compose.ui.unit.LayoutDirection

import app.core.Alignments
import app.core.ColumnSupport
import app.core.Density
import app.core.IntStateHolder
import app.core.LayoutUtils
import app.core.ModifierCompanion
import app.core.ModifierExtensions
import app.core.NodeApplier
import app.core.PackedIntSize
import app.core.ScaffoldPadding

import kotlin.jvm.internal.Lambda

/**
 * Content slot of the scaffold: invoke receives the scaffold padding, a composer and a flags int,
 * matching Function3.
 */
internal class ScrollableScaffoldContentLambda(
    private val disappearingToolbarHeightPx: IntStateHolder,
    private val nestedScrollConnection: ScrollableScaffoldNestedScrollConnection,
    private val lazyListState: androidx.compose.foundation.lazy.e,
    private val toolbarAlphaAnimationType: ToolbarAlphaAnimationType,
    private val scrollFraction: Float,
    private val staticToolbarContent: (d, Int) -> Unit,
    private val disappearingToolbar: (d, Int) -> Unit,
    private val items: List<Any>,
    private val contentHeaderHeightPx: IntStateHolder,
    private val contentHeader: (ScaffoldPadding, d, Int) -> Unit,
    private val itemsContent: (Int, Any, ScaffoldPadding, d, Int) -> Unit
) : Lambda<Unit>(3), Function3<ScaffoldPadding, d, Int, Unit> {

    override fun invoke(it: ScaffoldPadding, composer: d, int: Int) {
        // When bits 1–3 of the incoming flags (mask 0xe) are all clear, bit 1 or bit 2 is set from
        // a composer check on the padding. For example, int 0 with the check false gives dirty 2.
        val dirty = if ((int and 0xe) == 0) {
            int or (if ((composer as androidx.compose.runtime.e).g(it)) 4 else 2)
        } else {
            int
        }
        // The early return needs bits 1 and 4 set and bits 0, 3 and 6 clear. For example, int 16
        // with the check false gives dirty 18, and 18 and 0x5b is 18, so y() decides whether to
        // return. Dirty 2 never qualifies.
        if ((dirty and 0x5b) == 18) {
            val skippingComposer = composer as androidx.compose.runtime.e
            if (skippingComposer.y()) {
                skippingComposer.S()
                return
            }
        }
        val composerImpl = composer as androidx.compose.runtime.e
        // Layout direction and density are read once here. Density goes to both the size callback
        // and the items lambda.
        val layoutDirection = composerImpl.k(n.l) as LayoutDirection
        val density = composerImpl.k(n.f) as Density
        val contentPadding = androidx.compose.foundation.layout.a.c(3, 0.0f, 0.0f)
        val topHeight = it.topPadding()
        // Toolbar padding: the scaffold's top padding is its second value and 0 is its fourth, so
        // the toolbar is pushed below the top inset.
        val disappearingToolbarPadding = androidx.compose.foundation.layout.a.e(
                androidx.compose.foundation.layout.a.k(it, layoutDirection),
                topHeight,
                androidx.compose.foundation.layout.a.j(it, layoutDirection),
                0.0f,
                8)
        // List content padding: 0 at the top and the scaffold's bottom padding at the bottom. The
        // top inset is left to the toolbar padding instead.
        val bottomScrollContentPadding = androidx.compose.foundation.layout.a.e(
                androidx.compose.foundation.layout.a.k(it, layoutDirection),
                0.0f,
                androidx.compose.foundation.layout.a.j(it, layoutDirection),
                it.bottomPadding(),
                2)
        val modifierCompanion = ModifierCompanion.instance
        val fillMaxSize = w.c
        val columnModifier = androidx.compose.foundation.layout.a.s(fillMaxSize, contentPadding)

        // root column node
        val columnPolicy = ColumnSupport.columnMeasurePolicy(
                androidx.compose.foundation.layout.c.c, Alignments.start, composerImpl, 0)
        // Each of the four nodes repeats this sequence. Capture P as the hash, read locals and
        // materialize the modifier, then call l(nodeFactory) or m0() depending on O. After that,
        // apply the policy, locals, hash and modifier. The hash setter runs only when O is true or
        // K() differs from the captured hash.
        val columnHash = composerImpl.P
        val columnLocals = composerImpl.m()
        val columnMaterialized = androidx.compose.ui.b.c(composerImpl, columnModifier)
        val nodeFactory = androidx.compose.ui.node.d.b
        // The applier type is checked once and the result is reused for all four nodes.
        val applierMatches = composerImpl.a_3 is NodeApplier
        if (!applierMatches) {
            androidx.compose.runtime.c.b()
        }
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.m0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.d.f
        u0.b(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.d.e
        u0.b(composerImpl, columnLocals, setLocals)
        val setCompositeKeyHash = androidx.compose.ui.node.d.g
        if (composerImpl.O || composerImpl.K() != columnHash) {
            LayoutUtils.applyCompositeKeyHash(columnHash, composerImpl, columnHash, setCompositeKeyHash)
        }
        val setModifier = androidx.compose.ui.node.d.d
        u0.b(composerImpl, columnMaterialized, setModifier)

        // weighted box that holds the toolbar and the list
        val weightBase = w.c(modifierCompanion, 1.0f)
        // Weights must be greater than zero. The constant 1.0 always passes this check.
        if (!(1.0f > 0.0)) {
            val message = LayoutUtils.buildMessage("invalid weight ", 1.0f, "; must be greater than zero")
            throw IllegalArgumentException(message.toString())
        }
        // coerceAtMost caps the weight at Float.MAX_VALUE, so 1.0 goes through unchanged.
        val weightModifier = weightBase.then(LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true))
        val boxAlignment = Alignments.topStart
        val weightBoxPolicy = androidx.compose.foundation.layout.f.e(boxAlignment, false)
        val weightBoxHash = composerImpl.P
        val weightBoxLocals = composerImpl.m()
        val weightBoxMaterialized = androidx.compose.ui.b.c(composerImpl, weightModifier)
        if (!applierMatches) {
            androidx.compose.runtime.c.b()
        }
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.m0()
        }
        u0.b(composerImpl, weightBoxPolicy, setMeasurePolicy)
        u0.b(composerImpl, weightBoxLocals, setLocals)
        if (composerImpl.O || composerImpl.K() != weightBoxHash) {
            LayoutUtils.applyCompositeKeyHash(weightBoxHash, composerImpl, weightBoxHash, setCompositeKeyHash)
        }
        u0.b(composerImpl, weightBoxMaterialized, setModifier)

        // toolbar box, laid over the list; its measured size is reported to disappearingToolbarHeightPx
        val toolbarBase = ModifierExtensions.zIndex(
                w.c(h.a.a(modifierCompanion, Alignments.topCenter), 1.0f), 1.0f)
        composerImpl.Z(-1342515915)
        // Uses the non-short-circuit or, so all three g calls run on every pass, not just until
        // the first true.
        val sizeCallbackInvalid = composerImpl.g(density) or
                composerImpl.g(disappearingToolbarPadding) or
                composerImpl.g(disappearingToolbarHeightPx)
        var sizeCallback = composerImpl.K()
        // A new callback is built when any input is flagged or K() returns the d.a.a sentinel. It
        // is stored with j0, so later passes with unchanged inputs reuse the same instance.
        if (sizeCallbackInvalid || sizeCallback === d.a.a) {
            sizeCallback = DisappearingToolbarHeightLambda(density, disappearingToolbarPadding, disappearingToolbarHeightPx)
            composerImpl.j0(sizeCallback)
        }
        @Suppress("UNCHECKED_CAST")
        val onToolbarSize = sizeCallback as Function1<PackedIntSize, Unit>
        composerImpl.q(false)
        // The size callback is attached to toolbarBase before disappearingToolbarPadding is added
        // to the chain.
        val toolbarModifier = androidx.compose.foundation.layout.a.s(
                androidx.compose.ui.layout.d.p(toolbarBase, onToolbarSize), disappearingToolbarPadding)
        val toolbarPolicy = androidx.compose.foundation.layout.f.e(boxAlignment, false)
        val toolbarHash = composerImpl.P
        val toolbarLocals = composerImpl.m()
        val toolbarMaterialized = androidx.compose.ui.b.c(composerImpl, toolbarModifier)
        if (!applierMatches) {
            androidx.compose.runtime.c.b()
        }
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.m0()
        }
        u0.b(composerImpl, toolbarPolicy, setMeasurePolicy)
        u0.b(composerImpl, toolbarLocals, setLocals)
        if (composerImpl.O || composerImpl.K() != toolbarHash) {
            LayoutUtils.applyCompositeKeyHash(toolbarHash, composerImpl, toolbarHash, setCompositeKeyHash)
        }
        u0.b(composerImpl, toolbarMaterialized, setModifier)

        // disappearing part of the toolbar, faded by the scroll fraction
        val alphaModifier = androidx.compose.ui.draw.c.a(
                w.c(ModifierExtensions.zIndex(modifierCompanion, -1.0f), 1.0f),
                toolbarAlpha(toolbarAlphaAnimationType, 0.0f, scrollFraction, scrollFraction, composerImpl, 48))
        val alphaPolicy = androidx.compose.foundation.layout.f.e(boxAlignment, false)
        val alphaHash = composerImpl.P
        val alphaLocals = composerImpl.m()
        val alphaMaterialized = androidx.compose.ui.b.c(composerImpl, alphaModifier)
        if (!applierMatches) {
            androidx.compose.runtime.c.b()
        }
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.m0()
        }
        u0.b(composerImpl, alphaPolicy, setMeasurePolicy)
        u0.b(composerImpl, alphaLocals, setLocals)
        if (composerImpl.O || composerImpl.K() != alphaHash) {
            LayoutUtils.applyCompositeKeyHash(alphaHash, composerImpl, alphaHash, setCompositeKeyHash)
        }
        u0.b(composerImpl, alphaMaterialized, setModifier)
        // disappearingToolbar is emitted inside the faded box. The following q(true) ends that
        // box, so staticToolbarContent lands in the toolbar box outside the fade.
        disappearingToolbar.invoke(composerImpl, 0)
        composerImpl.q(true)
        staticToolbarContent.invoke(composerImpl, 0)
        // Ends the toolbar box, so the list below becomes its sibling inside the weighted box.
        composerImpl.q(true)

        // scrolling list
        androidx.compose.foundation.lazy.a.a(
                androidx.compose.ui.input.nestedscroll.b.a(fillMaxSize, nestedScrollConnection, null),
                lazyListState,
                null,
                false,
                null,
                null,
                null,
                false,
                ScrollableScaffoldItemsLambda(
                        items,
                        density,
                        disappearingToolbarPadding,
                        contentHeaderHeightPx,
                        toolbarAlphaAnimationType,
                        scrollFraction,
                        contentHeader,
                        itemsContent,
                        bottomScrollContentPadding),
                composerImpl,
                0,
                252)
        // These two q(true) calls end the weighted box and then the root column, matching the c0()
        // openings in reverse order.
        composerImpl.q(true)
        composerImpl.q(true)
    }
}
