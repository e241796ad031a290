package com.dorrarex.petka.presentation.main_screen.notification_center

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.CustomTopBar
import com.dorrarex.petka.presentation.components.Image
import com.dorrarex.petka.presentation.components.navigationBarPadding
import com.dorrarex.petka.presentation.components.scroll.ScrollableScaffold
import com.dorrarex.petka.presentation.components.scroll.ToolbarAlphaAnimationType
import com.dorrarex.petka.presentation.main_screen.notification_center.atoms.PetKaSegmentItem
import com.dorrarex.petka.presentation.main_screen.notification_center.atoms.PetKaSegments
import com.dorrarex.petka.presentation.main_screen.notification_center.atoms.PetKaSegmentsState
import com.dorrarex.platform.components.uikit.compose.theme.ComponentsTheme

/**
 * List order is the display order of the segments. Each label yields a string resource id.
 */
val notificationSegmentItemsList = listOf(
    PetKaSegmentItem(value = NotificationSegments.User, label = { R.string.notification_screen_user_pets }),
    PetKaSegmentItem(value = NotificationSegments.Lost, label = { R.string.notification_screen_lost_pets }),
)

@Composable
fun NotificationCenterScreen(
    segmentsState: PetKaSegmentsState<NotificationSegments>,
    onGoBack: () -> Unit,
    onSegmentSelected: (NotificationSegments) -> Unit,
    onConfigureNotifications: () -> Unit,
    screenState: NotificationCenterScreenState,
    modifier: Modifier = Modifier,
) {
    // The list state is remembered here, so scroll position survives recomposition as new screen
    // states arrive.
    val lazyListState = rememberLazyListState()

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = ComponentsTheme.colors.bg50),
    ) {
        // The pinned and regular top bars share one segments state, so the selection stays in sync
        // whichever bar is visible while scrolling.
        ScrollableScaffold(
            toolbarAlphaAnimationType = ToolbarAlphaAnimationType.ON_CONTENT_HEADER_SCROLLED,
            modifier = Modifier
                .fillMaxSize()
                .navigationBarPadding(),
            screenState = lazyListState,
            backgroundColor = ComponentsTheme.colors.bg50,
            entityList = if (screenState is NotificationCenterScreenState.EntityList) {
                screenState.notifications
            } else {
                // Every state other than EntityList feeds an empty list. The scaffold then shows
                // no cards, and the central content below fills the middle.
                emptyList()
            },
            pinnedTopBar = {
                NotificationSegments(
                    segmentsState = segmentsState,
                    onSegmentSelected = onSegmentSelected,
                    modifier = Modifier.padding(vertical = 4.dp),
                )
            },
            topBar = {
                NotificationSegments(
                    segmentsState = segmentsState,
                    onSegmentSelected = onSegmentSelected,
                    modifier = Modifier.padding(vertical = 4.dp),
                )
            },
            header = {
                CustomTopBar(
                    title = stringResource(R.string.notification_screen_title_notifications_screen),
                    onGoBack = onGoBack,
                    actions = {
                        IconButton(onClick = onConfigureNotifications) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_settings),
                                contentDescription = null,
                                tint = ComponentsTheme.colors.tx_3,
                            )
                        }
                    },
                    modifier = Modifier.padding(horizontal = 8.dp),
                )
            },
            footer = {
                if (screenState is NotificationCenterScreenState.EntityList
                    && screenState.notifications.isNotEmpty()
                ) {
                    // The footer is shown only under a non-empty list. It carries the pagination
                    // error flag and whether more items remain.
                    NotificationFooter(
                        isErrorOccurredWhenPaginationAttempt = screenState.isErrorOccurredWhenPaginationAttempt,
                        hasMore = screenState.hasMore,
                    )
                }
            },
            cardItem = { notification -> NotificationItem(notification) },
        )

        // All central states share this modifier. It centers them in the enclosing Box with 24dp
        // side margins.
        val errorCentralContentModifier = Modifier
            .padding(horizontal = 24.dp)
            .align(Alignment.Center)
        // This content is declared after the scaffold, so within the Box it is drawn on top of it.
        when (screenState) {
            is NotificationCenterScreenState.Loading -> {
                LoadingState(modifier = errorCentralContentModifier)
            }

            is NotificationCenterScreenState.Empty -> {
                // first() throws on an empty set, so the selection must hold at least one segment
                // whenever Empty is shown.
                EmptyState(
                    segment = segmentsState.selectedValuesState.value.first(),
                    modifier = errorCentralContentModifier,
                )
            }

            is NotificationCenterScreenState.Error -> {
                ErrorCentralContent(
                    type = screenState.errorType,
                    modifier = errorCentralContentModifier,
                )
            }

            is NotificationCenterScreenState.EntityList -> {
                // the list itself is shown by the scaffold
            }
        }
    }
}

@Composable
fun NotificationSegments(
    segmentsState: PetKaSegmentsState<NotificationSegments>,
    onSegmentSelected: (NotificationSegments) -> Unit,
    modifier: Modifier = Modifier,
) {
    PetKaSegments(
        segmentsState,
        notificationSegmentItemsList,
        { segment -> onSegmentSelected(segment) },
        modifier.fillMaxWidth(),
    )
}

@Composable
fun EmptyState(
    segment: NotificationSegments,
    modifier: Modifier = Modifier,
) {
    val compositionResult = rememberLottieComposition(
        LottieCompositionSpec.RawRes(
            if (isSystemInDarkTheme()) {
                R.raw.cats_for_dark_background
            } else {
                R.raw.cats_for_grey_background
            },
        ),
    )

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The composition stays null until the raw resource has loaded. The fixed 300x150dp size
        // keeps the layout from jumping when it appears.
        LottieAnimation(
            composition = compositionResult.value,
            modifier = Modifier
                .width(300.dp)
                .height(150.dp),
            iterations = LottieConstants.IterateForever,
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Any segment other than User, which is Lost in the segment list above, gets the text
        // about others' pets.
        val text = if (segment == NotificationSegments.User) {
            stringResource(R.string.notification_screen_empty_user_pets)
        } else {
            stringResource(R.string.notification_screen_empty_others_pets)
        }

        Text(
            text = text,
            style = ComponentsTheme.typographies.buttonLBold,
            color = ComponentsTheme.colors.tx_1,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun ErrorCentralContent(
    type: NotificationListErrorType,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.img_error_during_tag_call),
            modifier = Modifier.size(128.dp),
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Used as an expression, this when must cover every error type. Adding a type fails to
        // compile until it gets its own title and subtitle pair.
        val (titleRes, subtitleRes) = when (type) {
            NotificationListErrorType.NoInternet -> {
                Pair(
                    R.string.notification_screen_error_no_internet_title,
                    R.string.notification_screen_error_no_internet_subtitle
                )
            }

            NotificationListErrorType.SomethingWentWrong -> {
                Pair(
                    R.string.notification_screen_error_something_wrong_title,
                    R.string.notification_screen_error_something_wrong_subtitle
                )
            }
        }

        Text(
            text = stringResource(titleRes),
            style = ComponentsTheme.typographies.buttonLBold,
            color = ComponentsTheme.colors.tx_1,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = stringResource(subtitleRes),
            style = ComponentsTheme.typographies.children,
            color = ComponentsTheme.colors.tx_2,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun LoadingState(modifier: Modifier = Modifier) {
    val compositionResult = rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.paws_loading_animation),
    )

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 80dp box keeps the loading area fixed while the composition loads, and the animation
        // loops until the state changes.
        LottieAnimation(
            composition = compositionResult.value,
            modifier = Modifier.size(80.dp),
            iterations = LottieConstants.IterateForever,
        )

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(id = R.string.notification_screen_loading),
            style = ComponentsTheme.typographies.buttonLBold,
            color = ComponentsTheme.colors.tx_1,
            textAlign = TextAlign.Center,
        )
    }
}
