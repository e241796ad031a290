/*
 * Draws a 52 by 32 dp pill-shaped switch that can also show a scrolling loader.
 * UiKitProgressSwitch maps the public SwitchState to a SwitchStateInternal value, makes the box
 * toggleable and passes that value to ProgressSwitchInternal. That function stacks, in drawing
 * order, the off track, a fading on track, a fading loader from LoadingAnimation and a sliding
 * white circular thumb. LoadingAnimation moves a loader bitmap by animating its source offset in
 * an endless loop.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import com.dorrarex.platform.components.ui_kit.compose.R
import app.core.OnState
import app.core.SwitchColors
import app.core.SwitchState
import app.core.SwitchStateLoading
import app.core.SwitchStateOff
import app.core.UiKitEasing
import app.core.UiKitSwitchColors
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

val SwitchHeight = 32.dp

val SwitchWidth = 52.dp

val TrackWidth = SwitchWidth

val ThumbSize = SwitchHeight

/**
 * Half the 32 dp height, so 16 dp corners turn the 52 by 32 dp box into a pill.
 */
val ThumbCornerRadius = ThumbSize / 2

val ThumbSide = ThumbSize

@Composable
fun BoxScope.ProgressSwitchInternal(
    switchState: SwitchStateInternal,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    colors: SwitchColors = UiKitSwitchColors(
        UiKitTheme.colors.switchOn,
        UiKitTheme.colors.switchOff,
        UiKitTheme.colors.switchOnDisabled,
        UiKitTheme.colors.switchOffDisabled,
        UiKitTheme.colors.switchLoading,
    )
   ) {

   // Both track colors come from colors.thumbColor, chosen by OnState or SwitchStateOff and by
   // enabled, and are read through .value inside the Canvas draw blocks.
   val onTrackColor = colors.thumbColor(OnState, enabled)
   val offTrackColor = colors.thumbColor(SwitchStateOff, enabled)

   val transition = updateTransition(switchState, label = "Switch animation")
   // Thumb x offset: On and LoadingActive give 52 - 32 + 4.8 = 24.8 dp; all other states give 3.2
   // dp. With the 24 dp thumb this leaves a 3.2 dp gap at either end.
   val thumbAnimation by transition.animateDp { state ->
      when (state) {
         SwitchStateInternal.On, SwitchStateInternal.LoadingActive -> TrackWidth - ThumbSize + ThumbSide * 0.15f
         else -> ThumbSide * 0.1f
      }
   }

   // The off track is always drawn first, so it shows wherever the layers above are faded out.
   Canvas(modifier = modifier.align(Alignment.Center).fillMaxSize()) {
      drawRect(color = offTrackColor.value)
   }
   // The on track covers the off track in every state except Off and LoadingInactive, fading over
   // 200 ms.
   AnimatedVisibility(
      visible = switchState != SwitchStateInternal.Off && switchState != SwitchStateInternal.LoadingInactive,
      enter = fadeIn(tween(200, easing = UiKitEasing.Default)),
      exit = fadeOut(tween(200, easing = UiKitEasing.Default)),
   ) {
      Canvas(modifier = modifier.align(Alignment.Center).fillMaxSize()) {
         drawRect(color = onTrackColor.value)
      }
   }
   // The loader fades in over 500 ms after a 100 ms delay and fades out over 500 ms with no delay.
   // It is clipped to the same pill shape as the switch.
   AnimatedVisibility(
      visible = switchState == SwitchStateInternal.LoadingInactive || switchState == SwitchStateInternal.LoadingActive,
      modifier = modifier.fillMaxSize().align(Alignment.Center).clip(RoundedCornerShape(ThumbCornerRadius)),
      enter = fadeIn(tween(500, 100, LinearEasing)),
      exit = fadeOut(tween(500, easing = LinearEasing)),
   ) {
      // visible is true only for LoadingInactive. It picks the bitmap and the scroll direction in
      // LoadingAnimation.
      LoadingAnimation(visible = switchState == SwitchStateInternal.LoadingInactive, modifier = modifier)
   }
   // The thumb is drawn last, so it sits above every track layer. Its 0.75 scale gives a 24 dp
   // circle.
   Box(
      modifier = Modifier.align(Alignment.CenterStart)
         .offset { IntOffset(thumbAnimation.roundToPx(), 0) }
         .size(ThumbSide * 0.75f)
         .background(Color.White, CircleShape)
   )
}

@Composable
fun UiKitProgressSwitch(
   switchState: SwitchState,
   onToggle: (Boolean) -> Unit,
   modifier: Modifier = Modifier,
   enabled: Boolean = true,
   colors: SwitchColors = UiKitSwitchColors(
      UiKitTheme.colors.switchOn,
      UiKitTheme.colors.switchOff,
      UiKitTheme.colors.switchOnDisabled,
      UiKitTheme.colors.switchOffDisabled,
      UiKitTheme.colors.switchLoading,
   )
   ) {
   // Recomputed only when switchState changes. A SwitchStateLoading maps by its pendingState.
   val state = remember(switchState) {
      when (switchState) {
         is OnState -> SwitchStateInternal.On
         is SwitchStateOff -> SwitchStateInternal.Off
         // A loading switch shows the active loader when it is about to turn on
         is SwitchStateLoading -> if (switchState.pendingState == OnState) {
            SwitchStateInternal.LoadingActive
         } else {
            SwitchStateInternal.LoadingInactive
         }
      }
   }

   // The toggleable value is true only for OnState, so a loading switch counts as off and a tap
   // calls onToggle(true).
   Box(
      modifier = modifier
         .clip(RoundedCornerShape(ThumbCornerRadius))
         .toggleable(value = switchState == OnState, enabled = enabled, role = Role.Switch, onValueChange = { onToggle(it) })
         .size(SwitchWidth, SwitchHeight)
   ) {
      ProgressSwitchInternal(switchState = state, enabled = enabled, colors = colors)
   }
}


/**
 * Must run inside a BoxScope because the Image is centred with align.
 */
@Composable
fun BoxScope.LoadingAnimation(visible: Boolean, modifier: Modifier = Modifier) {

   // When visible is true, the offset runs from 0 to 66.5; otherwise it runs from 66.5 to 0. Each
   // pass lasts 1500 ms and then restarts, so the two modes scroll in opposite directions.
   val animatedSwitchState =
      rememberInfiniteTransition(label = "Switch loading state")
         .animateFloat(
            initialValue = if (visible) 0f else 66.5f,
            targetValue = if (!visible) 0f else 66.5f,
            animationSpec = infiniteRepeatable(tween(1500, easing = LinearEasing))
         )

   val context = LocalContext.current

   // The bitmap is decoded again only when context or visible changes. If the drawable cannot be
   // loaded, the !! throws a NullPointerException.
   val pic = remember(context, visible) {
      context.getDrawable(if (visible) R.drawable.ic_loader_inactive else R.drawable.ic_loader_active)
         ?.toBitmap()
         ?.asImageBitmap()!!
   }

   // The loader bitmap is scrolled horizontally by shifting its source offset
   Image(
      painter = BitmapPainter(pic, IntOffset(animatedSwitchState.value.toInt(), 0)),
      contentDescription = null,
      modifier = modifier.align(Alignment.Center).clip(RoundedCornerShape(ThumbCornerRadius)),
      contentScale = ContentScale.Crop,
   )
}
