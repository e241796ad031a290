/*
 * Draws the tag connecting UI from a TagConnectingStatus. IdleState gets a start view with an
 * illustration, a title, a text and two full-width buttons. ConnectingState,
 * CompletedState.INSTANCE and any ErrorWrapper get an endlessly looping Lottie animation with a
 * process title and text. TagConnectingScreen only picks the view and forwards the caller's
 * modifier and callbacks. Styling comes from the theme aliased as PetkaTypefaceTheme, and the
 * progress view's spacings come from ConnectingScreenDefaults.
 */
package com.dorrarex.petka.presentation.shared.tag_connecting

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.core.CompletedState
import app.core.ConnectingState
import app.core.ErrorWrapper
import app.core.IdleState
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme as PetkaTypefaceTheme
import app.core.TagConnectingStatus
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.Image
import com.dorrarex.petka.presentation.components.navigationBarPadding
import com.dorrarex.platform.components.uikit.compose.widgets.kasperskyButtonMainGhostL
import com.dorrarex.platform.components.uikit.compose.widgets.kasperskyButtonMainPrimaryL

@Composable
fun TagConnectingScreen(
    modifier: Modifier = Modifier,
    tagConnectingStatus: TagConnectingStatus,
    searchAndConnectTag: () -> Unit,
    onKtagPurchaseClicked: () -> Unit
) {
    // Completed and error states render the same progress view as ConnectingState, since this
    // function draws no result or error UI of its own.
    when (tagConnectingStatus) {
        // ConnectingState and CompletedState.INSTANCE match by equality and ErrorWrapper by type,
        // so every error instance lands here whatever it carries.
        ConnectingState, CompletedState.INSTANCE, is ErrorWrapper -> {
            TagConnectingInProgress(
                modifier = modifier.testTag("TagConnection_tagConnectionProgress")
            )
        }
        IdleState -> TagConnectingStart(
            modifier = modifier,
            onTagConnecting = searchAndConnectTag,
            onKtagPurchaseClicked = onKtagPurchaseClicked
        )
        // Other statuses show nothing
        else -> {}
    }
}

@Composable
fun TagConnectingStart(
    modifier: Modifier = Modifier,
    onTagConnecting: () -> Unit,
    onKtagPurchaseClicked: () -> Unit
) {
    // The outer column pads for the navigation bar. The weighted middle column takes all height
    // the button column leaves, which pushes the buttons to the bottom.
    Column(
        modifier = modifier
            .navigationBarPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Centers the illustration and texts vertically within the space the weight gives it,
        // inside 24dp of padding.
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f).padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                modifier = Modifier.size(150.dp),
                painter = painterResource(R.drawable.img_tag_connecting),
            )
            Text(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .testTag("ConnectBleScreen_headerText"),
                text = stringResource(id = R.string.tag_connect_title),
                style = PetkaTypefaceTheme.typography.headLineS,
                color = PetkaTypefaceTheme.colors.textPrimary,
                textAlign = TextAlign.Center
            )

            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = stringResource(id = R.string.tag_connect_text),
                style = PetkaTypefaceTheme.typography.bodyMRegular,
                color = PetkaTypefaceTheme.colors.textSecondary,
                textAlign = TextAlign.Center
            )
        }

        // Both buttons fill the width inside the 24dp padding and sit 12dp apart through spacedBy.
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The primary button calls onTagConnecting, which TagConnectingScreen wires to
            // searchAndConnectTag, and the ghost button below calls the purchase callback.
            kasperskyButtonMainPrimaryL(
                modifier = Modifier.fillMaxWidth().testTag("TagConnection_connectATagButton"),
                text = stringResource(R.string.tag_connect_btn_main),
                onClick = onTagConnecting,
            )
            kasperskyButtonMainGhostL(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.tag_connect_ktag_purchase_button),
                onClick = onKtagPurchaseClicked
            )
        }
    }
}


@Composable
fun TagConnectingInProgress(modifier: Modifier = Modifier) {
    // rememberLottieComposition loads the raw animation asynchronously and yields null until it is
    // ready. LottieAnimation draws nothing for a null composition, so the 80dp area starts out
    // empty.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.paws_loading_animation)
    )

    Column(
        modifier = modifier
            .navigationBarPadding(),

        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // IterateForever keeps the animation looping for as long as this view stays composed.
        LottieAnimation(
            modifier = Modifier.size(80.dp),
            composition = composition,
            iterations = LottieConstants.IterateForever,
        )
        // The title sits 24dp below the animation, and the text sits 8dp below the title, both
        // values taken from ConnectingScreenDefaults.
        Text(
            modifier = Modifier.padding(
                top = ConnectingScreenDefaults.verticalPadding,
            ),
            text = stringResource(id = R.string.tag_connect_process_title),
            style =PetkaTypefaceTheme.typography.headLineS,
            color = PetkaTypefaceTheme.colors.textPrimary,
            textAlign = TextAlign.Center
        )

        Text(
            modifier = Modifier.padding(
                top = ConnectingScreenDefaults.titleVerticalSpacing,
            ),
            text = stringResource(id = R.string.tag_connect_process_text),
            style = PetkaTypefaceTheme.typography.bodyMRegular,
            color = PetkaTypefaceTheme.colors.textSecondary,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * These values are private to this file, and changing them moves the progress view's title and
 * text.
 */
private object ConnectingScreenDefaults {
    val verticalPadding = 24.dp
    val titleVerticalSpacing = 8.dp
}
