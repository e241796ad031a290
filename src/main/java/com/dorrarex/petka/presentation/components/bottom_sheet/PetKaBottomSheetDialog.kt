/*
 * A bottom sheet driven by an anchored drag state. The dialog sets the drag anchors from the
 * sheet's measured height, moves the column by the drag offset, shows the sheet once those anchors
 * exist, and passes every settled drag value back to the state. Requests to dismiss come from
 * scrim taps, the back handler and the state's swipe callback.
 */
package com.dorrarex.petka.presentation.components.bottom_sheet

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.first
import com.dorrarex.petka.presentation.components.FullScreenPopup
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import kotlin.math.roundToInt

/**
 * A state that starts as [initialValue]; the sheet shows itself when it is first drawn.
 */
@Composable
fun rememberPetKaBottomSheetState(
    initialValue: PetKaBottomSheetValue = PetKaBottomSheetValue.HIDDEN,
): PetKaBottomSheetState = remember { RememberPetKaBottomSheetStateInitializer(initialValue)() }

/**
 * A modal sheet at the bottom of the screen, over a scrim, in its own window: a tap on the scrim,
 * back or a swipe down asks to dismiss ([onDismissRequest]); the caller closes it (hide, then
 * leave the composition).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PetKaBottomSheetDialog(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: PetKaBottomSheetState = rememberPetKaBottomSheetState(),
    containerColor: Color = LocalUiKitColors.current.sheetBackground,
    scrimColor: Color = LocalUiKitColors.current.scrim,
    contentPadding: PaddingValues = PaddingValues(24.dp),
    content: @Composable ColumnScope.() -> Unit,
) {
    // Set again on every recomposition, so the state always calls the latest lambda and never one
    // from an earlier composition.
    sheetState.onSwipeCallback = onDismissRequest
    // Shown once, as soon as the sheet is measured and its anchors are known.
    LaunchedEffect(sheetState) {
        // The anchors stay empty until onSizeChanged below sets them. first suspends until then,
        // so show() never runs before the sheet has a height.
        snapshotFlow { sheetState.dragState.anchors.size }.first { it > 0 }
        sheetState.show()
    }
    // This is a separate effect because the first one ends after show(). It keeps collecting while
    // the state stays the same, and a new state restarts both effects.
    LaunchedEffect(sheetState) {
        // snapshotFlow only emits when the value changes, so each distinct settled anchor reaches
        // handleAnchorChange once.
        snapshotFlow { sheetState.dragState.currentValue }.collect { sheetState.handleAnchorChange(it) }
    }
    // Back presses inside the popup's window go to onDismissRequest.
    FullScreenPopup(onBackHandler = onDismissRequest) {
        // The full-screen box draws the scrim and turns any tap outside the sheet into a dismiss
        // request, without a ripple.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(scrimColor)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onDismissRequest,
                ),
        ) {
            // The caller's modifier is applied first. offset comes before clip and background, so
            // the whole drawn sheet moves with the drag.
            Column(
                modifier = modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .onSizeChanged { size ->
                        val height = size.height.toFloat()
                        // Anchors are downward offsets in pixels from the resting place,
                        // recomputed on every size change. For example, a sheet 600 px tall gets
                        // anchors at 0, 300 and 600.
                        sheetState.dragState.updateAnchors(
                            DraggableAnchors {
                                // Fully shown means no offset.
                                DragAnchors.FullyDisplayedAnchor at 0f
                                // The middle anchor sits at half the sheet's height.
                                DragAnchors.SwipingThresholdAnchor at height / 2
                                // An offset equal to the height pushes the bottom-aligned sheet
                                // entirely below the screen's edge.
                                DragAnchors.SwipedAnchor at height
                            },
                        )
                    }
                    .offset {
                        // The offset is NaN until anchors are first set. It is treated as 0, so
                        // the sheet draws in its resting place.
                        val offset = sheetState.dragState.offset
                        // Rounds to whole pixels, so 299.6 becomes 300.
                        IntOffset(0, if (offset.isNaN()) 0 else offset.roundToInt())
                    }
                    .anchoredDraggable(sheetState.dragState, Orientation.Vertical)
                    .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                    .background(containerColor)
                    // Taps inside the sheet do not reach the scrim.
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {},
                    )
                    .padding(contentPadding)
                    .testTag("PetKaBottomSheet"),
                content = content,
            )
        }
    }
}
