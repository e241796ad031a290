/*
 * Renders the notification center's row of equal-width, bordered segment buttons, one per
 * PetKaSegmentItem. NotificationSegments reads the selected ids and the ids that show a dot from a
 * SegmentSelectState. It picks each button's corner shape from its position and hands everything
 * to SegmentButton, which chooses colors and lays out the icon, label, dot and extra content.
 * Clicks only report the item id through onItemClick; the state itself is not changed here.
 * rememberPetKaSegmentsState builds that state with a single-choice policy.
 */
@file:JvmName("NotificationSegmentsKt")

package com.dorrarex.petka.presentation.main_screen.notification_center.atoms

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.core.SegmentSelectState
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors

/**
 * Draws a small dot filled with color.
 */
@Composable
fun Indicator(color: Color, modifier: Modifier = Modifier) {
    // Padding comes before clip and background, so the 16dp box holds an 8dp colored circle with
    // 4dp of empty space on each side.
    Box(modifier.size(16.dp).padding(4.dp).clip(CircleShape).background(color))
}

@Composable
fun NotificationSegments(
    state: SegmentSelectState,
    items: List<PetKaSegmentItem>,
    onItemClick: (Any?) -> Unit,
    modifier: Modifier = Modifier,
    extraContent: (@Composable RowScope.() -> Unit)? = null,
) {
    // IntrinsicSize.Max gives every segment the height of the tallest one, and each segment gets
    // weight 1f, so three items split the width into equal thirds.
    Row(
        modifier = modifier.padding(vertical = 4.dp).height(IntrinsicSize.Max),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        items.forEachIndexed { index, item ->
            val label = item.label?.invoke()
            val selectedIds = state.selectedSegments.value
            val id = item.id
            val isSelected = selectedIds.contains(id)
            val size = items.size
            // Only the outer corners of the first and last segments stay rounded
            // A lone segment keeps all four corners rounded at radius 8.
            val shape: Shape = if (size == 1) {
                // With three items this yields index 0 rounded on the start side, index 1 square,
                // and index 2 rounded on the end side.
                RoundedCornerShape(8.dp)
            } else if (index == 0) {
                RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp)
            } else if (index == size - 1) {
                RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp)
            } else {
                RectangleShape
            }
            val indicatorIds = state.segmentsDisplayingFirstIcon.value
            val indicator: (@Composable () -> Unit)? =
                if (indicatorIds.contains(id) && item.enabled) SegmentSlots.indicator else null
            // Arguments are positional and must follow SegmentButton's parameter order, and the
            // same extraContent is drawn inside every segment.
            SegmentButton(
                isSelected, shape, { onItemClick(item.id) }, Modifier.weight(1f), item.enabled, label, extraContent, indicator, item.icon,
                item.labelStyle(), item.testTag,
            )
        }
    }
}

/** The slots the segments draw: the unread indicator. */
object SegmentSlots {
    /**
     * The color is read from LocalUiKitColors where the lambda is invoked, so it follows the theme
     * of the segment that calls it.
     */
    val indicator: @Composable () -> Unit = { Indicator(LocalUiKitColors.current.notificationBadge, Modifier.testTag("Segment_indicator")) }
}

@Composable
fun SegmentButton(
    selected: Boolean,
    shape: Shape,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: String? = null,
    extraContent: (@Composable RowScope.() -> Unit)? = null,
    indicator: (@Composable () -> Unit)? = null,
    icon: (@Composable () -> Unit)? = null,
    labelStyle: TextStyle,
    testTag: String? = null,
) {
    val colors = LocalUiKitColors.current
    // Only a selected, enabled segment is filled; a disabled segment stays transparent with
    // disabled text even when its id is selected.
    val accentColor = if (selected && enabled) colors.primary else Color.Transparent
    val (primaryColor, secondaryColor) = if (selected && enabled) {
        colors.onPrimary to colors.onPrimary
    } else if (!enabled) {
        colors.textDisabled to colors.textDisabled
    } else {
        colors.textPrimary to colors.textSecondary
    }
    // The 1dp border is the same in every state, so segments stay outlined when unselected.
    val border = BorderStroke(1.dp, colors.border)
    // The remembered modifier is rebuilt only when the test tag changes, so recompositions with
    // the same tag reuse it.
    val testTagModifier = remember(testTag) { testTag?.let { Modifier.testTag(it) } ?: Modifier }
    // The provided modifier is appended only when a test tag is set
    Surface(
        onClick = onClick,
        modifier = modifier.then(testTagModifier),
        enabled = enabled,
        shape = shape,
        color = accentColor,
        contentColor = primaryColor,
        border = border,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Children appear 4dp apart and centered in this order: icon, label, dot, then the
            // extra content with this row as its scope.
            icon?.invoke()
            label?.let { Text(it, style = labelStyle, color = primaryColor) }
            indicator?.invoke()
            extraContent?.invoke(this)
        }
    }
}

/**
 * Builds two items with ids 1 and 2 and the same enabled flag; the second uses the indicator dot
 * as its icon.
 */
fun buildSegmentItemsPreviewList(enabled: Boolean): List<PetKaSegmentItem> {
    return listOf(
        PetKaSegmentItem(
            id = 1,
            label = { "Label 1" },
            enabled = enabled
        ),
        PetKaSegmentItem(
            id = 2,
            label = { "Label 2" },
            icon = SegmentSlots.indicator,
            enabled = enabled
        )
    )
}

/**
 * Remembers a single-choice segment state.
 */
@Composable
fun rememberPetKaSegmentsState(
    set: Set<Any?>,
    otherSet: Set<Any?> = emptySet(),
): SegmentSelectState {
    val policy = PetKaSegmentSelectPolicy.SINGLE_CHOICE
    // remember has no keys, so the state is built once for this place in the composition, and
    // later changes to set or otherSet are ignored.
    return remember { SegmentSelectState(set, otherSet, policy) }
}
