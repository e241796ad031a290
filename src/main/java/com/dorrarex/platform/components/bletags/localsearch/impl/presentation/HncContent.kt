/*
 * Draws a search screen in a Compose Box: a full-screen Lottie background, then a column holding a
 * header, a weighted centre area of stacked Lottie layers and a footer. HncContent is the entry
 * point. It reads flows from HncViewModel and passes the same ones to the other composables, which
 * collect them into Compose state so that each emission recomposes them. isTagCloseState picks the
 * animation set and the status text, isRssiIncreasingState picks approach over departure, and
 * rssiProgressFlow sets the animation frame. isTagCloseFlow hides the header status, switches the
 * footer text and drives the checkmark, while the lower footer area depends on the search mode in
 * params.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

import com.dorrarex.platform.components.ble_tags.local_search.impl.R

import com.dorrarex.platform.components.bletags.localsearch.api.domain.SoundDataUnavailable
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitTypography

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

import com.dorrarex.platform.components.common.ui.ComposeComponent as ComposableComponent
import app.core.HncComponentParams as LocalSearchParams
import app.core.Owner
import app.core.SearchMode
import app.core.SoundData
import app.core.Volunteer
import app.core.isCallToKtag
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.ui.layout.ContentScale

/**
 * Top bar with a tappable back icon and a centred one-line title, followed by a status line that
 * is shown only while isClose is false.
 */
@Composable
fun Header(
    title: String,
    isConnected: StateFlow<Boolean>,
    isClose: Flow<Boolean>,
    onBackClick: () -> Unit,
) {
    val isConnectedState = isConnected.collectAsState()
    // A Flow has no current value, so false is used until the first emission, and until then the
    // status line below is shown.
    val isCloseState = isClose.collectAsState(initial = false)

    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // Only this icon is clickable. It sits 24 dp from the start edge and has no content
            // description.
            Image(
                painter = painterResource(id = R.drawable.ic_back),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 24.dp)
                    .clickable { onBackClick() },
                colorFilter = ColorFilter.tint(LocalUiKitColors.current.iconPrimary)
            )

            // The 60 dp horizontal padding keeps a long title from running under the back icon.
            // Past that width it is cut with an ellipsis.
            Text(
                text = title,
                color = LocalUiKitColors.current.textPrimary,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 60.dp),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalUiKitTypography.current.headLineS
            )
        }

        Column(
            modifier = Modifier
                .padding(24.dp)
        ) {
            // The status line disappears once isClose emits true. Otherwise its text follows
            // isConnected.
            if (!isCloseState.value) {
                Text(
                    text = stringResource(
                        id = if (isConnectedState.value) {
                            R.string.hnc_connected_header
                        } else {
                            R.string.hnc_disconnected_header
                        }
                    ),
                    color = LocalUiKitColors.current.textPrimary,
                    textAlign = TextAlign.Center,
                    style = LocalUiKitTypography.current.bodyMRegular,
                    modifier = Modifier
                        .fillMaxWidth()
                )
            }
        }
    }
}

/**
 * Full-screen Lottie layer whose frame is not played over time but set from the progress flow.
 */
@Composable
fun BackgroundAnimations(
    isEnabled: StateFlow<Boolean>,
    isApproaching: StateFlow<Boolean>,
    progress: Flow<Float>
) {
    val isEnabledState = isEnabled.collectAsState()
    val isApproachingState = isApproaching.collectAsState()
    // This is null until progress first emits, so the target below falls back to 0.
    val progressState = progress.collectAsState(initial = null)

    // Each composition is loaded from a raw resource, and the delegated value is nullable until
    // parsing finishes.
    val lottieCompositionApproach by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(
            resId = ((R.raw.animation_screen_back_approach))
        )
    )

    val lottieCompositionDeparture by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(
            resId = ((R.raw.animation_screen_back_departure))
        )
    )

    val lottieCompositionDisabled by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(
            resId = ((R.raw.animation_screen_back_disabled))
        )
    )

    // Eases each new progress value over 300 ms instead of jumping to it, so a step from 0.2 to
    // 0.6 is reached gradually.
    val backgroundAnimatedProgress by animateFloatAsState(
        targetValue = progressState.value ?: 0.0f,
        label = "background progress",
        animationSpec = tween(durationMillis = 300),
    )

    LottieAnimation(
        composition = when {
            !isEnabledState.value -> lottieCompositionDisabled
            isApproachingState.value -> lottieCompositionApproach
            else -> lottieCompositionDeparture
        },
        progress = {
            backgroundAnimatedProgress
        },
        modifier = Modifier
            .fillMaxSize(),
        contentScale = ContentScale.Crop
    )
}

/**
 * Centre area that takes the remaining column height and stacks, in drawing order, a looping
 * stroke, a progress-driven hexagon and up to two checkmark layers. columnScope must be the scope
 * of the enclosing Column, because weight is only available there.
 */
@Composable
fun CenterAnimations(
    columnScope: ColumnScope,
    isEnabled: StateFlow<Boolean>,
    isApproaching: StateFlow<Boolean>,
    progress: Flow<Float>,
    isVisible: Flow<Boolean>
) {
    val isEnabledState = isEnabled.collectAsState()
    val isApproachingState = isApproaching.collectAsState()
    val progressState = progress.collectAsState(initial = null)
    val isVisibleState = isVisible.collectAsState(initial = false)

    val lottieCompositionStroke by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(
            resId = ((R.raw.animation_hexagon_stroke))
        )
    )
    val lottieCompositionApproach by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(
            resId = ((R.raw.animation_hexagon_approach))
        )
    )

    val lottieCompositionDeparture by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(
            resId = ((R.raw.animation_hexagon_departure))
        )
    )

    val lottieCompositionDisabled by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(
            resId = ((R.raw.animation_hexagon_disabled))
        )
    )
    val lottieCompositionCheckmark by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(
            resId = ((R.raw.checkmark))
        )
    )

    // Set to true the first time isVisible is true and not reset in this code, so from then on the
    // first checkmark layer stays in the tree.
    val skipCheckmarkAnimation = remember {
        mutableStateOf(value = false)
    }

    // Set to true only when isVisible turns false after having been true, so the second checkmark
    // layer cannot appear before the first.
    val isAlphaAnimationPlaying = remember {
        mutableStateOf(false)
    }

    // Decides which of the two checkmark animations is shown
    LaunchedEffect(isVisibleState.value) {
        // The effect restarts on each change of the value. On the first composition the value is
        // false and both flags are still false, so nothing happens.
        if (isVisibleState.value) {
            skipCheckmarkAnimation.value = true
        } else if (skipCheckmarkAnimation.value) {
            isAlphaAnimationPlaying.value = true
        }
    }

    // Progress of the first checkmark. While visible it plays the checkmark composition from 0 to
    // its midpoint 0.5 over 1000 ms, and when hidden it runs back to 0.
    val checkmarkVisibility by animateFloatAsState(
        targetValue = if (isVisibleState.value) {
            0.5f
        } else {
            0.0f
        },
        label = "checkmark visibility",
        animationSpec = tween(
            durationMillis = 1000,
            easing = FastOutSlowInEasing
        ),
    )

    // Progress of the second checkmark. It starts at 1.0 because isVisible starts false, moves to
    // 0.5 while visible, and returns to 1.0 over 400 ms when hidden, so this layer plays the
    // second half of the same composition.
    val checkmarkAlpha by animateFloatAsState(
        targetValue = if (isVisibleState.value) {
            0.5f
        } else {
            1.0f
        },
        label = "checkmark visibility",
        animationSpec = tween(
            durationMillis = 400,
            easing = FastOutSlowInEasing
        ),
    )

    // Fades the looping stroke out while isVisible is true and back in when it is false.
    val strokeAlpha by animateFloatAsState(
        targetValue = if (isVisibleState.value) {
            0.0f
        } else {
            1.0f
        },
        label = "stroke alpha",
        animationSpec = tween(durationMillis = 300)
    )

    // Same easing as the background: null before the first emission becomes 0, and each change is
    // eased over 300 ms.
    val strokeAnimatedProgress by animateFloatAsState(
        targetValue = progressState.value ?: 0.0f,
        label = "stroke alpha",
        animationSpec = tween(durationMillis = 300),
    )

    Box(
        with(columnScope) {
            Modifier
                .fillMaxWidth()
                .weight(1f)
        }
    ) {
        // Plays on its own clock forever, unlike the layers below, which follow progress.
        LottieAnimation(
            composition = lottieCompositionStroke,
            modifier = Modifier
                .fillMaxSize()
                .alpha(strokeAlpha),
            speed = 1.0f,
            iterations = LottieConstants.IterateForever,
            contentScale = ContentScale.Fit
        )

        // Selection follows the same priority as the background, so both layers show the same
        // state.
        LottieAnimation(
            composition = when {
                !isEnabledState.value -> lottieCompositionDisabled
                isApproachingState.value -> lottieCompositionApproach
                else -> lottieCompositionDeparture
            },
            progress = {
                strokeAnimatedProgress
            },
            modifier = Modifier
                .fillMaxSize(),
            contentScale = ContentScale.Fit
        )

        // Both checkmark layers share one composition and position. Once the second has appeared,
        // both are drawn on top of each other with different progress values.
        if (skipCheckmarkAnimation.value) {
            LottieAnimation(
                composition = lottieCompositionCheckmark,
                progress = {
                    checkmarkVisibility
                },
                modifier = Modifier
                    .padding(top = 23.dp)
                    .align(Alignment.Center)
            )
        }

        // When hidden after being visible, this layer runs from 0.5 to 1.0 while the first one
        // runs back from 0.5 to 0.
        if (isAlphaAnimationPlaying.value) {
            LottieAnimation(
                composition = lottieCompositionCheckmark,
                progress = {
                    checkmarkAlpha
                },
                modifier = Modifier
                    .padding(top = 23.dp)
                    .align(Alignment.Center)
            )
        }
    }
}


/**
 * Bottom part: a status text, then an area whose content depends on the search mode.
 */
@Composable
fun Footer(
    searchMode: SearchMode,
    isConnected: StateFlow<Boolean>,
    isClose: Flow<Boolean>,
    ownerState: () -> StateFlow<SoundData>,
    onOwnerStateDismiss: () -> Unit,
    contactsComponent: () -> ComposableComponent,
    devComponent: () -> ComposableComponent,
) {
    val isConnectedState = isConnected.collectAsState()
    val isCloseState = isClose.collectAsState(initial = false)

    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Text(
            text = when {
                isCloseState.value -> {
                    stringResource(id = R.string.hnc_close_footer)
                }

                isConnectedState.value -> {
                    stringResource(id = R.string.hnc_connected_footer)
                }

                else -> {
                    stringResource(id = R.string.hnc_disconnected_footer)
                }
            },
            color = LocalUiKitColors.current.textPrimary,
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            textAlign = TextAlign.Center,
            style = LocalUiKitTypography.current.bodyMRegular,
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
        ) {
            // Owner gets the sound button, Volunteer gets the contacts component's UI, and any
            // other mode leaves this area empty.
            when (searchMode) {
                is Owner -> {
                    // ownerState is invoked during composition, so it is called again on every
                    // recomposition of the footer.
                    OwnerBottomSheet(
                        osdState = ownerState(),
                        onDismiss = onOwnerStateDismiss
                    )
                }

                is Volunteer -> {
                    contactsComponent().Render(Modifier)
                }

                else -> {
                    // skip
                }
            }
        }
    }
}

/**
 * Full-width button that calls onDismiss when tapped. Its label is drawn by OwnerButtonContent.
 */
@Composable
fun OwnerBottomSheet(
    osdState: StateFlow<SoundData>,
    onDismiss: () -> Unit
) {
    val osdStateValue = osdState.collectAsState()
    // disabledContainerColor matches containerColor, so disabling the button does not change its
    // background.
    Button(
        onClick = onDismiss,
        modifier = Modifier
            .fillMaxWidth(),
        // Disabled while no sound data is available or it is busy
        enabled = osdStateValue.value != SoundDataUnavailable && !osdStateValue.value.isCallToKtag(),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = LocalUiKitColors.current.fillPrimary,
            contentColor = LocalUiKitColors.current.contentOnFill,
            disabledContainerColor = LocalUiKitColors.current.fillPrimary,
        ),
        contentPadding = PaddingValues(0.dp),
    ) {
        // Receives the State object rather than its value, so the content reads the current sound
        // data itself.
        OwnerButtonContent(osdStateValue)
    }
}

/**
 * Screen root: a background-coloured Box holding the full-screen animation behind a padded Column.
 */
@Composable
internal fun HncContent(
    params: LocalSearchParams,
    viewModel: HncViewModel,
    contactsComponent: () -> ComposableComponent,
    devComponent: () -> ComposableComponent,
    onBack: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalUiKitColors.current.background)
    ) {

        // Drawn first inside the Box, so it lies beneath the Column's content.
        BackgroundAnimations(
            isEnabled = viewModel.isTagCloseState,
            isApproaching = viewModel.isRssiIncreasingState,
            progress = viewModel.rssiProgressFlow
        )

        // The caller's modifier is applied to this inner Column, not to the outer Box.
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(vertical = 24.dp)
        ) {

            Header(
                title = params.tagName,
                isConnected = viewModel.isTagCloseState,
                isClose = viewModel.isTagCloseFlow,
                onBackClick = onBack
            )

            // this is the Column's scope, which CenterAnimations needs for its weighted height.
            CenterAnimations(
                columnScope = this,
                isEnabled = viewModel.isTagCloseState,
                isApproaching = viewModel.isRssiIncreasingState,
                progress = viewModel.rssiProgressFlow,
                isVisible = viewModel.isTagCloseFlow,
            )

            // The owner state is passed as a lambda, so the view model property is read only when
            // Footer renders the Owner branch.
            Footer(
                searchMode = params.searchMode,
                isConnected = viewModel.isTagCloseState,
                isClose = viewModel.isTagCloseFlow,
                ownerState = { viewModel.ownerState },
                onOwnerStateDismiss = { viewModel.onOwnerButtonClick() },
                contactsComponent = contactsComponent,
                devComponent = devComponent
            )
        }
    }
}
