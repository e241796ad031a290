@file:JvmName("NotificationSegmentsKt")

package com.dorrarex.petka.presentation.main_screen.notification_center.atoms

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.w
import androidx.compose.material3.e3
import androidx.compose.runtime.u0

import com.dorrarex.petka.presentation.components.ComponentsKt
import com.dorrarex.platform.components.uikit.compose.theme.ThemeLocals

import app.core.AppColors
import app.core.SegmentSelectState
import app.core.a3
import app.core.aq9
import app.core.b68
import app.core.ca1
import app.core.ez0
import app.core.gj8
import app.core.kc9
import app.core.q58
import app.core.sl5
import app.core.sr8
import app.core.te
import app.core.va4
import app.core.vl5
import app.core.wy0
import app.core.ys
import app.core.zk1

/**
 * Draws a small dot filled with color. Each parameter owns a 3-bit slot in changed: 4 means
 * changed, 2 means unchanged, and 6 means static, which is also used when defaults marks the
 * parameter as not passed.
 */
fun Indicator(color: Long, modifier: vl5?, composer: androidx.compose.runtime.d, changed: Int, defaults: Int) {
    val composerImpl = composer as androidx.compose.runtime.e
    composerImpl.a0(881018068)
    var dirty: Int
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = changed or (if (composerImpl.f(color)) 4 else 2)
    } else {
        dirty = changed
    }
    val modifierDefault = defaults and 2
    var currentModifier: vl5? = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.g(modifier)) 32 else 16)
    }
    // The body is skipped only when 0x5b shows both slots as unchanged (18 = 2 | 16) and the
    // composer allows skipping; the modifier default is resolved only when drawing.
    if ((dirty and 0x5b) == 18 && composerImpl.y()) {
        composerImpl.S()
    } else {
        if (modifierDefault != 0) {
            currentModifier = sl5.a
        }
        ComponentsKt.ColoredBox(
            0.0f, 64, 124, composerImpl, null,
            androidx.compose.ui.draw.c.b(androidx.compose.foundation.layout.a.t(w.n(currentModifier, 16), 4), q58.a),
            null, ez0(color), null, null
        )
    }
    // The restart lambda re-invokes this function with the resolved modifier, so a later
    // recomposition reuses the same arguments.
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d_2 = `IndicatorKt$Indicator$1`(color, currentModifier, changed, defaults)
    }
}

/**
 * Lays out one equal-width segment per item in a row whose height is its intrinsic maximum.
 * Selection and indicator sets are read from state on every composition, so changing them
 * recomposes the row.
 */
fun NotificationSegments(
    state: SegmentSelectState,
    items: List<PetKaSegmentItem>,
    onItemClick: (Any?) -> Unit,
    modifier: vl5?,
    extraContent: Function3<*, *, *, *>?,
    composer: androidx.compose.runtime.d,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as androidx.compose.runtime.e
    composerImpl.a0(1084261379)
    val companion = sl5.a
    val currentModifier: vl5? = if ((defaults and 8) != 0) companion else modifier
    val currentExtraContent = if ((defaults and 0x10) != 0) null else extraContent
    val verticalAlignment = te.k_2
    val rowModifier = androidx.compose.foundation.layout.a.C(
        androidx.compose.foundation.layout.a.v(currentModifier, 0.0f, 4, 1),
        IntrinsicSize.Max
    )
    val measurePolicy = b68.b(androidx.compose.foundation.layout.c.a, verticalAlignment, composerImpl, 48)
    val compositeKeyHash = composerImpl.P
    val localMap = composerImpl.m()
    val materializedModifier = androidx.compose.ui.b.c(composerImpl, rowModifier)
    val constructor = androidx.compose.ui.node.d.b
    if (composerImpl.a_3 !is ys) {
        androidx.compose.runtime.c.b()
        throw NullPointerException()
    }
    composerImpl.c0()
    if (composerImpl.O) {
        composerImpl.l(constructor)
    } else {
        composerImpl.m0()
    }
    u0.b(composerImpl, measurePolicy, androidx.compose.ui.node.d.f)
    u0.b(composerImpl, localMap, androidx.compose.ui.node.d.e)
    val setCompositeKeyHash = androidx.compose.ui.node.d.g
    if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
        a3.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
    }
    u0.b(composerImpl, materializedModifier, androidx.compose.ui.node.d.d)
    composerImpl.Z(-835813444)
    var index = 0
    for (item in items) {
        val nextIndex = index + 1
        // index only turns negative after Int overflow, which takes more than Int.MAX_VALUE items.
        if (index < 0) {
            throw ArithmeticException("Index overflow has happened.")
        }
        val labelProvider = item.label
        composerImpl.Z(1411231704)
        val label = if (labelProvider == null) null else labelProvider.invoke(composerImpl, 0)
        composerImpl.q(false)
        val labelStyle = item.labelStyle.invoke(composerImpl, 0)
        @Suppress("UNCHECKED_CAST")
        val selectedIds = (state.selectedIds as sr8).value as Set<Any?>
        val id = item.id
        val isSelected = selectedIds.contains(id)
        val size = items.size
        // Only the outer corners of the first and last segments stay rounded
        val shape: gj8
        // A lone segment keeps all four corners rounded at radius 8.
        if (size == 1) {
            shape = q58.a(8)
        } else {
            val zeroCorner = aq9.c
            shape = if (index == 0) {
                zk1.b(q58.a(8), null, zeroCorner, zeroCorner, null, 9)
            } else if (index == size - 1) {
                zk1.b(q58.a(8), zeroCorner, null, null, zeroCorner, 6)
            } else {
                va4.d_2
            }
        }
        @Suppress("UNCHECKED_CAST")
        val indicatorIds = (state.indicatorIds as sr8).value as Set<Any?>
        // The indicator shows only for enabled items whose id is in indicatorIds. Ids are matched
        // with Set.contains, so items with equal ids share selection and indicator.
        val indicator: androidx.compose.runtime.internal.a? =
            if (indicatorIds.contains(id) && item.enabled) SegmentSlots.indicator else null
        if (!(1.0f > 0.0)) {
            val message = a3.h("invalid weight ", 1.0f, "; must be greater than zero")
            throw IllegalArgumentException(message.toString())
        }
        // Every segment has weight 1 with fill true, so n segments each take 1/n of the row width.
        val weightModifier = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
        val onClick = `NotificationSegmentsKt$NotificationSegments$1$1$1$1`(onItemClick, item)
        val icon = item.icon
        // Shifting changed left by 6 moves extraContent's bits from slot 4 (0xe000) to
        // SegmentButton's slot 6 (0x380000). defaults 1024 (0x400) leaves testTag at its default
        // of null.
        SegmentButton(
            isSelected, shape, onClick, weightModifier, item.enabled, label, currentExtraContent, indicator, icon,
            labelStyle, null, composerImpl, (changed shl 6) and 0x380000, 0, 1024
        )
        index = nextIndex
    }
    composerImpl.q(false)
    composerImpl.q(true)
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d_2 = `NotificationSegmentsKt$NotificationSegments$2`(
            state, items, onItemClick, currentModifier, currentExtraContent, changed, defaults
        )
    }
}

/**
 * One segment drawn as a clickable surface. Its colors come from the selected and enabled flags,
 * and the test-tag modifier is appended only when a tag is given.
 */
fun SegmentButton(
    selected: Boolean,
    shape: gj8,
    onClick: Function0<*>,
    modifier: vl5?,
    enabled: Boolean,
    label: String?,
    extraContent: Function3<*, *, *, *>?,
    indicator: Function3<*, *, *, *>?,
    icon: Function3<*, *, *, *>?,
    labelStyle: kc9,
    testTag: String?,
    composer: androidx.compose.runtime.d,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    val composerImpl = composer as androidx.compose.runtime.e
    composerImpl.a0(1182213407)
    var dirty: Int
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.h(selected)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.g(shape)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.i(onClick)) 256 else 128)
    }
    val modifierDefault = defaults and 8
    if (modifierDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.g(modifier)) 2048 else 1024)
    }
    val enabledDefault = defaults and 0x10
    if (enabledDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((0xe000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.h(enabled)) 16384 else 8192)
    }
    val labelDefault = defaults and 0x20
    var currentLabel = label
    if (labelDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((0x70000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.g(label)) 131072 else 65536)
    }
    val extraContentDefault = defaults and 0x40
    if (extraContentDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x380000) == 0) {
        dirty = dirty or (if (composerImpl.i(extraContent)) 1048576 else 524288)
    }
    val indicatorDefault = defaults and 0x80
    if (indicatorDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0x1c00000) == 0) {
        dirty = dirty or (if (composerImpl.i(indicator)) 8388608 else 4194304)
    }
    val iconDefault = defaults and 0x100
    if (iconDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0xe000000) == 0) {
        dirty = dirty or (if (composerImpl.i(icon)) 67108864 else 33554432)
    }
    if ((defaults and 0x200) != 0) {
        dirty = dirty or 0x30000000
    } else if ((0x70000000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.g(labelStyle)) 536870912 else 268435456)
    }
    val testTagDefault = defaults and 0x400
    val dirty1 = if (testTagDefault != 0) {
        changed1 or 6
    } else if ((changed1 and 0xe) == 0) {
        changed1 or (if (composerImpl.g(testTag)) 4 else 2)
    } else {
        changed1
    }
    var currentEnabled = enabled
    val currentModifier: vl5?
    val currentExtraContent: Function3<*, *, *, *>?
    val currentIcon: Function3<*, *, *, *>?
    val currentIndicator: Function3<*, *, *, *>?
    val currentTestTag: String?
    if ((dirty and 0x5b6db6db) == 306783378 && (dirty1 and 0xb) == 2 && composerImpl.y()) {
        composerImpl.S()
        currentModifier = modifier
        currentExtraContent = extraContent
        currentIcon = icon
        currentIndicator = indicator
        currentTestTag = testTag
    } else {
        currentModifier = if (modifierDefault != 0) sl5.a else modifier
        if (enabledDefault != 0) {
            currentEnabled = true
        }
        if (labelDefault != 0) {
            currentLabel = null
        }
        currentExtraContent = if (extraContentDefault != 0) null else extraContent
        currentIndicator = if (indicatorDefault != 0) null else indicator
        currentIcon = if (iconDefault != 0) null else icon
        currentTestTag = if (testTagDefault != 0) null else testTag
        composerImpl.Z(1424406363)
        val accentColor: Long
        // The accent color is taken from the theme only for a segment that is both selected and
        // enabled.
        if (selected && currentEnabled) {
            composerImpl.Z(-703116517)
            val colors = composerImpl.k(ThemeLocals.LocalAppColors) as AppColors
            composerImpl.q(false)
            accentColor = colors.segmentSelectedAccent
        } else {
            accentColor = wy0.h
        }
        composerImpl.q(false)
        val colorPair: Pair<wy0, wy0>
        // The checks run in order, so a selected but disabled segment gets the disabled colors,
        // not the selected ones.
        if (selected && currentEnabled) {
            composerImpl.Z(1424406563)
            composerImpl.Z(-703116517)
            val colorsLocal = ThemeLocals.LocalAppColors
            val colors = composerImpl.k(colorsLocal) as AppColors
            composerImpl.q(false)
            val primary = wy0(colors.segmentSelectedPrimary)
            composerImpl.Z(-703116517)
            val colorsAgain = composerImpl.k(colorsLocal) as AppColors
            composerImpl.q(false)
            val secondary = wy0(colorsAgain.segmentSelectedSecondary)
            colorPair = Pair(primary, secondary)
            composerImpl.q(false)
        } else if (!currentEnabled) {
            composerImpl.Z(1424406650)
            composerImpl.Z(-703116517)
            val colorsLocal = ThemeLocals.LocalAppColors
            val colors = composerImpl.k(colorsLocal) as AppColors
            composerImpl.q(false)
            val primary = wy0(colors.segmentDisabledPrimary)
            composerImpl.Z(-703116517)
            val colorsAgain = composerImpl.k(colorsLocal) as AppColors
            composerImpl.q(false)
            val secondary = wy0(colorsAgain.segmentDisabledSecondary)
            colorPair = Pair(primary, secondary)
            composerImpl.q(false)
        } else {
            composerImpl.Z(1424406735)
            composerImpl.Z(-703116517)
            val colorsLocal = ThemeLocals.LocalAppColors
            val colors = composerImpl.k(colorsLocal) as AppColors
            composerImpl.q(false)
            val primary = wy0(colors.segmentPrimary)
            composerImpl.Z(-703116517)
            val colorsAgain = composerImpl.k(colorsLocal) as AppColors
            composerImpl.q(false)
            val secondary = wy0(colorsAgain.segmentSecondary)
            colorPair = Pair(primary, secondary)
            composerImpl.q(false)
        }
        val primaryColor = colorPair.component1().a
        val secondaryColor = colorPair.component2().a
        val surfaceColor = wy0.i
        composerImpl.Z(-703116517)
        val borderColors = composerImpl.k(ThemeLocals.LocalAppColors) as AppColors
        composerImpl.q(false)
        val border = androidx.compose.foundation.c.a(1, borderColors.segmentBorder)
        val hasTestTag = currentTestTag != null
        composerImpl.Z(744858160)
        // The remembered lambda is rebuilt only when the test tag changes, so recompositions with
        // the same tag reuse it.
        val testTagChanged = composerImpl.g(currentTestTag)
        var remembered = composerImpl.K()
        if (testTagChanged || remembered == androidx.compose.runtime.d.a.a) {
            remembered = `NotificationSegmentsKt$SegmentButton$1$1`(currentTestTag)
            composerImpl.j0(remembered)
        }
        val modifierProvider = remembered as Function0<*>
        composerImpl.q(false)
        // The provided modifier is appended only when a test tag is set
        val baseModifier: vl5 = currentModifier!!
        val buttonModifier = if (hasTestTag) baseModifier.m0(modifierProvider.invoke() as vl5) else baseModifier
        val content = ca1.b(
            composerImpl, -491674006, true,
            `NotificationSegmentsKt$SegmentButton$2`(
                accentColor, selected, currentExtraContent, currentEnabled, secondaryColor, currentIndicator,
                currentIcon, currentLabel, primaryColor, labelStyle
            )
        )
        // The flags below move onClick's slot (0x380 >> 6 = 0xe) to slot 0, enabled's slot (0xe000
        // >> 6 = 0x380) to slot 2, and shape's slot (0x70 << 6 = 0x1c00) to slot 3. 0x36000 marks
        // the two surfaceColor slots (4 and 5) as static.
        val shifted = dirty shr 6
        e3.d(
            onClick, buttonModifier, currentEnabled, shape, surfaceColor, surfaceColor, 0.0f, 0.0f, border, null,
            content, composerImpl,
            (shifted and 0x380) or ((shifted and 0xe) or 0x36000) or ((dirty shl 6) and 0x1c00), 704
        )
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d_2 = `NotificationSegmentsKt$SegmentButton$3`(
            selected, shape, onClick, currentModifier, currentEnabled, currentLabel, currentExtraContent,
            currentIndicator, currentIcon, labelStyle, currentTestTag, changed, changed1, defaults
        )
    }
}

/**
 * Builds two sample items with ids 1 and 2; only the second has an icon. Both share the given
 * enabled flag.
 */
fun buildSegmentItemsPreviewList(enabled: Boolean): List<PetKaSegmentItem> {
    return listOf(
        PetKaSegmentItem(
            id = 1,
            label = `NotificationSegmentsKt$buildSegmentItemsPreviewList$1`.INSTANCE,
            enabled = enabled
        ),
        PetKaSegmentItem(
            id = 2,
            label = `NotificationSegmentsKt$buildSegmentItemsPreviewList$2`.INSTANCE,
            icon = SegmentSlots.previewIcon,
            enabled = enabled
        )
    )
}

/**
 * Remembers a single-choice segment state that survives saved-instance restoration through the
 * paired saver and restorer.
 */
fun rememberPetKaSegmentsState(
    set: Set<*>?,
    otherSet: Set<*>?,
    composer: androidx.compose.runtime.d,
    defaults: Int
): SegmentSelectState {
    val composerImpl = composer as androidx.compose.runtime.e
    composerImpl.Z(319972270)
    // If otherSet is not passed, it becomes an empty set; set has no default and is passed through
    // as given, even when null.
    val currentOtherSet = if ((defaults and 2) != 0) emptySet<Any?>() else otherSet
    val policy = PetKaSegmentSelectPolicy.SINGLE_CHOICE
    // With no inputs, the state is created once per composition position and never reset by
    // argument changes. Later values of set or otherSet are ignored.
    val inputs = arrayOfNulls<Any>(0)
    val saveFunction = `PetKaSegmentsState$Companion$createSaver$1`.INSTANCE
    val segmentSelectState = androidx.compose.runtime.saveable.b.b(
        inputs,
        androidx.compose.runtime.saveable.a.a(`PetKaSegmentsState$Companion$createSaver$2`.INSTANCE, saveFunction),
        null,
        `NotificationSegmentsKt$rememberPetKaSegmentsState$1`(set, currentOtherSet, policy),
        composerImpl,
        72,
        4
    ) as SegmentSelectState
    composerImpl.q(false)
    return segmentSelectState
}
