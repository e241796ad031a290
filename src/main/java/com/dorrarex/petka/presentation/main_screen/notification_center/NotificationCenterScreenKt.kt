/*
 * Draws the notification center from one state object: a header row with back and settings
 * buttons, the segment control, and then either the notification list or a centred loading, empty
 * or error view. Which of these appears depends only on the runtime type of screenState. While the
 * list is shown, the index of the last visible row is reported back through onListScroll. Taps on
 * rows and on the retry button call lambdas that the state object itself carries. Segment
 * switching, back and settings go out through the callbacks the caller passes in.
 */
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
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.testTag
import app.core.EmptySegmentSelection
import app.core.NotificationCenterState as NotificationCenterScreenState
import app.core.NotificationDateGroupString
import app.core.NotificationListState
import app.core.NotificationsErrorState
import app.core.PetNotificationListItem
import app.core.SegmentSelectState
import app.core.SegmentSelectedState
import com.dorrarex.petka.domain.models.NotificationType
import com.dorrarex.petka.presentation.components.Image
import com.dorrarex.petka.presentation.components.navigationBarPadding
import com.dorrarex.petka.presentation.components.image_buttons.BackButton
import com.dorrarex.petka.presentation.main_screen.notification_center.atoms.NotificationSegments as PetKaSegments
import com.dorrarex.petka.presentation.main_screen.notification_center.atoms.PetKaSegmentItem
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

/** The notification center's colours and type, as the kit names them here. */
private object ComponentsTheme {
    /**
     * These getters are composable, so each read looks up the current UiKitTheme values during
     * composition rather than storing them.
     */
    val colors @Composable get() = UiKitTheme.colors
    val typographies @Composable get() = UiKitTheme.typography
}

/**
 * The segment control receives these items in this order. Labels are lambdas, so each string is
 * resolved during composition. Every id is a NotificationSegments value, which is what makes the
 * cast in NotificationSegments hold.
 */
val notificationSegmentItemsList = listOf(
    PetKaSegmentItem(id = NotificationSegments.User, label = { stringResource(R.string.notification_screen_user_pets) }, testTag = "NotificationCenter_userSegment"),
    PetKaSegmentItem(id = NotificationSegments.Lost, label = { stringResource(R.string.notification_screen_lost_pets) }, testTag = "NotificationCenter_lostSegment"),
)

@Composable
fun NotificationCenterScreen(
    segmentsState: SegmentSelectState,
    onGoBack: () -> Unit,
    onSegmentSelected: (NotificationSegments) -> Unit,
    onConfigureNotifications: () -> Unit,
    screenState: NotificationCenterScreenState,
    modifier: Modifier = Modifier,
) {
    // This is remembered above the state switch, so the same list state stays in place while
    // screenState moves between loading, error and list.
    val lazyListState = rememberLazyListState()

    // The Box layers the centred loading, empty or error content over the column, so that content
    // sits in the middle of the whole screen, not below the header.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = ComponentsTheme.colors.background),
    ) {
        Column(modifier = Modifier.fillMaxSize().navigationBarPadding()) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                BackButton(onClick = onGoBack)
                Text(
                    text = stringResource(R.string.notification_screen_title_notifications_screen),
                    style = ComponentsTheme.typographies.headLineS,
                    color = ComponentsTheme.colors.textPrimary,
                    modifier = Modifier.weight(1f),
                )
                // The settings icon has no content description; the test tag is what UI tests use
                // to find it.
                IconButton(onClick = onConfigureNotifications, modifier = Modifier.testTag("NotificationCenter_settings")) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_settings),
                        contentDescription = null,
                        tint = ComponentsTheme.colors.iconSecondary,
                    )
                }
            }
            NotificationSegments(
                segmentsState = segmentsState,
                onSegmentSelected = onSegmentSelected,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            )
            // Smart cast: inside this block, notifications, onListScroll and onLostPetTap are read
            // from the list state.
            if (screenState is NotificationListState) {
                // How far the user has scrolled: what was seen is marked read on leaving.
                LaunchedEffect(lazyListState, screenState) {
                    // snapshotFlow emits only when the index changes. Date headers count as rows:
                    // with one header and six items on screen, the value is 6. An empty viewport
                    // reports 0.
                    androidx.compose.runtime.snapshotFlow { lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0 }
                        .collect { screenState.onListScroll(it) }
                }
                LazyColumn(state = lazyListState, modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
                    // Date strings become section headers. Pet items become rows whose tap goes to
                    // the state's onLostPetTap.
                    itemsIndexed(screenState.notifications) { _, item ->
                        when (item) {
                            is NotificationDateGroupString -> Text(
                                text = item.date,
                                style = ComponentsTheme.typographies.footNoteSemiBold,
                                color = ComponentsTheme.colors.textSecondary,
                                modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                            )
                            is PetNotificationListItem -> NotificationItem(item, onClick = { screenState.onLostPetTap(item) })
                        }
                    }
                }
            }
        }

        // The three centred states share this padding and centre alignment inside the Box.
        val errorCentralContentModifier = Modifier
            .padding(horizontal = 24.dp)
            .align(Alignment.Center)
        when (screenState) {
            is SegmentSelectedState -> {
                // A SegmentSelectedState has no content of its own yet and shows the loading
                // animation.
                LoadingState(modifier = errorCentralContentModifier)
            }

            is EmptySegmentSelection -> {
                EmptyState(
                    segment = screenState.notificationSegment,
                    modifier = errorCentralContentModifier,
                )
            }

            is NotificationsErrorState -> {
                ErrorCentralContent(
                    type = screenState.errorType,
                    onRetry = screenState.refreshAction,
                    modifier = errorCentralContentModifier,
                )
            }

            is NotificationListState -> {
                // the list itself is shown by the scaffold
            }
        }
    }
}

@Composable
fun NotificationSegments(
    segmentsState: SegmentSelectState,
    onSegmentSelected: (NotificationSegments) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The control reports the id of the tapped item, which is cast back to the segment type before
    // it reaches the caller.
    PetKaSegments(
        segmentsState,
        notificationSegmentItemsList,
        { segment -> onSegmentSelected(segment as NotificationSegments) },
        modifier.fillMaxWidth(),
    )
}

@Composable
fun EmptyState(
    segment: NotificationSegments,
    modifier: Modifier = Modifier,
) {
    // The animation follows the system dark setting, not any in-app theme choice.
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
        LottieAnimation(
            composition = compositionResult.value,
            modifier = Modifier
                .width(300.dp)
                .height(150.dp),
            iterations = LottieConstants.IterateForever,
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Any segment other than User, which in practice means Lost, gets the text about other
        // people's pets.
        val text = if (segment == NotificationSegments.User) {
            stringResource(R.string.notification_screen_empty_user_pets)
        } else {
            stringResource(R.string.notification_screen_empty_others_pets)
        }

        Text(
            text = text,
            style = ComponentsTheme.typographies.bodyLSemiBold,
            color = ComponentsTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun ErrorCentralContent(
    type: NotificationListErrorType,
    onRetry: () -> Unit,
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

        // Used as an expression, this when must cover every error type, so a new type will not
        // compile until it has its own title and subtitle.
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
            style = ComponentsTheme.typographies.bodyLSemiBold,
            color = ComponentsTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = stringResource(subtitleRes),
            style = ComponentsTheme.typographies.bodyMRegular,
            color = ComponentsTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Retry calls the refresh action held by the error state; this composable keeps no state
        // of its own.
        Button(onClick = onRetry, modifier = Modifier.testTag("NotificationCenter_retry")) {
            Text(stringResource(R.string.error_dialog_try_again))
        }
    }
}

/** A notification of the list: what happened, at what time; one not read yet is marked. */
@Composable
fun NotificationItem(item: PetNotificationListItem, onClick: () -> Unit) {
    // The text is chosen from the notification's type. Any type not listed gets an empty string,
    // but the row still shows its time and unread marker.
    val text = when (item.notification.getType()) {
        NotificationType.LOST_PET_SPOTTED -> stringResource(R.string.notification_push_lost_pet_spotted)
        // This reuses the public profile title for a lost pet that has been found.
        NotificationType.LOST_PET_FOUND -> stringResource(R.string.public_profile_for_lost_pet_already_found_title)
        NotificationType.USER_LOST_PET_SPOTTED -> stringResource(R.string.notification_push_user_lost_pet_spotted)
        NotificationType.TAG_CONNECTED -> stringResource(R.string.notification_push_tag_connected)
        NotificationType.TAG_DISCONNECTED -> stringResource(R.string.notification_push_tag_disconnected)
        NotificationType.TAG_BATTERY_LOW -> stringResource(R.string.notification_push_tag_battery_low)
        else -> ""
    }
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp).testTag("NotificationCenter_item"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The marker is drawn only for unread notifications and sits before the text.
        if (!item.notification.isRead) {
            com.dorrarex.petka.presentation.main_screen.notification_center.atoms.Indicator(ComponentsTheme.colors.notificationBadge)
        }
        // The weight makes the text take the free width and pushes the time to the row's end.
        Text(text = text, style = ComponentsTheme.typographies.bodyMRegular, color = ComponentsTheme.colors.textPrimary, modifier = Modifier.weight(1f))
        Text(text = item.notificationTime, style = ComponentsTheme.typographies.footNoteRegular, color = ComponentsTheme.colors.textSecondary)
    }
}

@Composable
fun LoadingState(modifier: Modifier = Modifier) {
    // The paw animation loops forever. It stops only when the state changes and this composable
    // leaves composition.
    val compositionResult = rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.paws_loading_animation),
    )

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LottieAnimation(
            composition = compositionResult.value,
            modifier = Modifier.size(80.dp),
            iterations = LottieConstants.IterateForever,
        )

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(id = R.string.notification_screen_loading),
            style = ComponentsTheme.typographies.bodyLSemiBold,
            color = ComponentsTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
        )
    }
}
