/*
 * Caches a text field's layout as Compose snapshot state: two mutable states hold the text inputs
 * and the measure inputs, and reading value lays out text only when both are set. computeLayout
 * first compares every input with the cached record and returns the cached result, or a restyled
 * copy when only drawing attributes changed. Otherwise it builds a layout input, tries the
 * measurer's layout cache and measures a MultiParagraph on a miss. A changed result is written
 * back into the snapshot record under the snapshot lock, so later reads in that snapshot can hit
 * the cache.
 */
package app.core

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.current
import androidx.compose.runtime.snapshots.currentSnapshot
import androidx.compose.runtime.snapshots.lock
import androidx.compose.runtime.snapshots.notifyWrite
import androidx.compose.runtime.snapshots.writableRecord
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.MultiParagraphIntrinsics
import androidx.compose.ui.text.TextLayoutResult
import kotlin.math.ceil

class TextFieldLayoutStateCache : ComposeState, ValueState<TextLayoutResult?> {
    private var cachedLayout: TextMeasurer? = null
    val inputState = mutableStateOf<TextInputs?>(
        value = null,
        policy = TextInputs.mutationPolicy
    )
    val styleState = mutableStateOf<MeasureInputs?>(
        value = null,
        policy = MeasureInputs.mutationPolicy
    )

    /**
     * Snapshot record with the inputs of the last layout and its result; it is read through
     * current and replaced through setRecord.
     */
    private var cacheRecord = CacheRecord()

    /**
     * Yields null until both states hold values; reading it reads both states and may write the
     * cache record as a side effect.
     */
    override val value: TextLayoutResult?
        get() {
            val state = inputState.value ?: return null
            val measureConfig = styleState.value ?: return null
            return computeLayout(textState = state, layoutConfig = measureConfig)
        }

    fun computeLayout(
        textState: TextInputs,
        layoutConfig: MeasureInputs
    ): TextLayoutResult {
        val annotatedString = textState.textFieldState.visualText
        // Reads the record version that is visible in the current snapshot.
        val cache = current(cacheRecord)
        val cachedResult = cache.layoutResult
        if (cachedResult != null) {
            val cachedText = cache.visualText
            // Each measurement input must match the cached one, and the cached paragraphs must not
            // have stale resolved fonts; any mismatch falls through to a fresh layout.
            if (cachedText != null && cachedText.contentEquals(annotatedString) &&
                cache.composition == annotatedString.composition &&
                cache.singleLine == textState.singleLine &&
                cache.softWrap == textState.softWrap &&
                cache.layoutDirection == layoutConfig.layoutDirection &&
                cache.densityValue == layoutConfig.density.density &&
                cache.fontScale == layoutConfig.density.fontScale &&
                ConstraintsUtils.areEqual(cache.constraints, layoutConfig.constraints) &&
                cache.fontFamilyResolver == layoutConfig.fontFamilyResolver &&
                !cachedResult.multiParagraph.intrinsics.hasStaleResolvedFonts
            ) {
                // A missing cached style counts as different, which forces the full layout below.
                val sameLayout = cache.textStyle?.hasSameLayoutAffectingAttributes(textState.textStyle) ?: false
                val sameDraw = cache.textStyle?.hasSameDrawAffectingAttributes(textState.textStyle) ?: false
                if (sameLayout && sameDraw) {
                    return cachedResult
                }

                // Only drawing attributes differ: keep the measured paragraphs, swap in the new style.
                if (sameLayout) {
                    val input = cachedResult.layoutInput
                    val layoutInput = TextLayoutInput(
                        input.text,
                        textState.textStyle,
                        input.placeholders,
                        input.maxLines,
                        input.softWrap,
                        input.overflow,
                        input.density,
                        input.layoutDirection,
                        input.fontFamilyResolver,
                        input.constraints
                    )
                    // Reuses the measured paragraphs and size and changes only the style in the
                    // layout input, so nothing is re-measured.
                    return TextLayoutResult(layoutInput, cachedResult.multiParagraph, cachedResult.size)
                }
            }
        }

        // Create the measurer once and keep it for later layouts.
        var paragraph = cachedLayout
        // The measurer is built from the first layoutConfig seen and is reused on later calls,
        // even if the font resolver, density or direction change.
        if (paragraph == null) {
            paragraph = TextMeasurer(
                fontFamilyResolver = layoutConfig.fontFamilyResolver,
                density = layoutConfig.density,
                layoutDirection = layoutConfig.layoutDirection
            ).also { cachedLayout = it }
        }

        // Rebuilds the text with an underline span over the composition range, when there is one.
        val placeholders = AnnotatedStringBuilder().let {
            it.append(annotatedString.text.toString())
            annotatedString.composition?.let { composition1 ->
                it.addStyle(
                    style = SpanStyle(textDecoration = TextDecoration.Underline),
                    i = TextRangeUtils.start(composition1.packedValue),
                    j = TextRangeUtils.end(composition1.packedValue)
                )
            }
            it.toAnnotatedString()
        }

        val constraints = layoutConfig.constraints
        val maxLines = if (textState.singleLine) {
            1
        } else {
            Int.Companion.MAX_VALUE
        }
        val layoutInput = TextLayoutInput(
            text = placeholders,
            style = textState.textStyle,
            placeholders = emptyList(),
            maxLines = maxLines,
            softWrap = textState.softWrap,
            overflow = 1,
            density = layoutConfig.density,
            layoutDirection = layoutConfig.layoutDirection,
            fontFamilyResolver = layoutConfig.fontFamilyResolver,
            constraints = constraints
        )

        // Look for a reusable result in the measurer's cache.
        val layoutCache = paragraph.layoutCache
        var reusedResult: TextLayoutResult? = null
        if (layoutCache != null) {
            // The key is built from the whole layout input, so any differing field misses, and
            // entries with stale resolved fonts are measured again.
            val cachedEntry = layoutCache.cache.get(LayoutCacheKey(layoutInput)) as TextLayoutResult?
            if (cachedEntry != null && !cachedEntry.multiParagraph.intrinsics.hasStaleResolvedFonts) {
                reusedResult = cachedEntry
            }
        }

        val layoutResult: TextLayoutResult
        if (reusedResult != null) {
            val multiParagraph = reusedResult.multiParagraph
            // Size is the ceiling of the paragraph width and height clamped to the constraints;
            // 120.3 by 40.1 becomes 121 by 41 before clamping.
            val size = LayoutUtils.constrain(
                constraints,
                IntSizeUtils.pack(ceil(multiParagraph.width).toInt(), ceil(multiParagraph.height).toInt())
            )
            layoutResult = TextLayoutResult(layoutInput, reusedResult.multiParagraph, size)
        } else {
            val resolvedStyle = TextStyleDefaults.resolveDefaults(textState.textStyle, layoutConfig.layoutDirection)
            val intrinsics = MultiParagraphIntrinsics(
                placeholders,
                resolvedStyle,
                emptyList(),
                layoutConfig.density,
                layoutConfig.fontFamilyResolver
            )
            val minWidth = ConstraintsUtils.minWidth(constraints)
            // Width is unbounded when the constraints have no bounded width, or when softWrap is
            // off and the areEqual check fails; otherwise the constraint maximum is used.
            var maxWidth = if (!textState.softWrap && !TextOverflowUtils.areEqual(1, 2) ||
                !ConstraintsUtils.hasBoundedWidth(constraints)
            ) {
                Int.MAX_VALUE
            } else {
                ConstraintsUtils.maxWidth(constraints)
            }
            val paragraphMaxLines = if (!textState.softWrap && TextOverflowUtils.areEqual(1, 2)) 1 else maxLines
            if (minWidth != maxWidth) {
                // With a width range, the width shrinks to the text's ceiled max intrinsic width;
                // intrinsic 80.2 within 0..300 gives 81.
                maxWidth = ceil(intrinsics.maxIntrinsicWidth).toInt().coerceIn(minWidth, maxWidth)
            }
            val maxHeight = ConstraintsUtils.maxHeight(constraints)
            // minBound is always 0, so the paragraph constraints start at zero width, and a
            // bounded width is capped at 262142.
            val minBound = Math.min(0, 262142)
            val width = if (maxWidth == Int.MAX_VALUE) {
                Int.MAX_VALUE
            } else {
                Math.min(maxWidth, 262142)
            }
            val maxAllowedHeight = LayoutUtils.maxAllowedForSize(if (width == Int.MAX_VALUE) minBound else width)
            // An unbounded max height stays unbounded; otherwise it is limited by what
            // maxAllowedForSize allows for the width.
            val height = if (maxHeight == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(maxAllowedHeight, maxHeight)
            val paragraphConstraints =
                LayoutUtils.createConstraints(minBound, width, Math.min(maxAllowedHeight, 0), height)
            val ellipsis = TextOverflowUtils.areEqual(1, 2)
            val multiParagraph = MultiParagraph(intrinsics, paragraphConstraints, paragraphMaxLines, ellipsis)
            val size = LayoutUtils.constrain(
                constraints,
                IntSizeUtils.pack(ceil(multiParagraph.width).toInt(), ceil(multiParagraph.height).toInt())
            )
            layoutResult = TextLayoutResult(layoutInput, multiParagraph, size)
            if (layoutCache != null) {
                layoutCache.cache.put(LayoutCacheKey(layoutInput), layoutResult)
            }
        }

        // Skips the write when the new result equals the cached one, so no snapshot write is
        // reported.
        if (layoutResult != cachedResult) {
            val snapshot = currentSnapshot()
            // Read-only snapshots can't take writes, so there the result is returned without being
            // cached.
            if (!snapshot.readOnly) {
                val record = cacheRecord
                // The writable record and the lock keep the update scoped to this snapshot, and
                // notifyWrite then reports this object as written.
                synchronized(lock) {
                    record.writableRecord(this, snapshot).let { writableCache ->
                        writableCache.visualText = annotatedString
                        writableCache.composition = annotatedString.composition
                        writableCache.singleLine = textState.singleLine
                        writableCache.softWrap = textState.softWrap
                        writableCache.textStyle = textState.textStyle
                        writableCache.layoutDirection = layoutConfig.layoutDirection
                        writableCache.densityValue = layoutConfig.densityValue
                        writableCache.fontScale = layoutConfig.fontScale
                        writableCache.constraints = layoutConfig.constraints
                        writableCache.fontFamilyResolver = layoutConfig.fontFamilyResolver
                        writableCache.layoutResult = layoutResult
                    }
                }
                notifyWrite(snapshot, this)
            }
        }
        return layoutResult
    }

    override fun getReadableRecord(): PooledNode = cacheRecord

    override fun setRecord(record: PooledNode) {
        cacheRecord = record as CacheRecord
    }

    /**
     * When writes conflict, the applied record wins, so the last applied layout is kept.
     */
    override fun merge(
        previous: PooledNode?,
        current: PooledNode?,
        applied: PooledNode?
    ): PooledNode? = applied
}
