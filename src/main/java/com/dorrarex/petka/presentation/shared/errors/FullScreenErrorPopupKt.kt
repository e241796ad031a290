/*
 * Renders a full-screen error popup from an ErrorPopupInfo, with an error image over a centred
 * title and description, and a primary button plus an optional secondary button pinned to the
 * bottom bar. Every text shown is read by invoking the info's text functions during composition.
 * onBackClick is handed to FullScreenPopup as its back handler, and each button forwards to its
 * own callback. The secondary callback defaults to a no-op, so callers whose info has no secondary
 * text can omit it.
 */
package com.dorrarex.petka.presentation.shared.errors

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.core.ErrorPopupInfo
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.FullScreenPopup
import com.dorrarex.petka.presentation.components.Image
import com.dorrarex.petka.presentation.components.SpannedText
import com.dorrarex.petka.presentation.components.systemBarsPadding
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitTypography
import com.dorrarex.platform.components.uikit.compose.widgets.kasperskyButtonMainGhostL
import com.dorrarex.platform.components.uikit.compose.widgets.kasperskyButtonMainPrimaryL

/**
 * Keeps no state of its own, so passing a different info on recomposition changes every text on
 * the screen.
 */
@Composable
public fun FullScreenErrorPopup(
    info: ErrorPopupInfo,
    onBackClick: () -> Unit,
    onButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit = {},
) {
    FullScreenPopup(onBackHandler = onBackClick) {
        // The buttons sit in the bottomBar slot, and the content is padded by innerPadding, so the
        // texts are not drawn under the buttons.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            bottomBar = {
                Column(modifier = Modifier.fillMaxWidth().padding(24.dp).systemBarsPadding()) {
                    // Always shown, whatever the info holds.
                    kasperskyButtonMainPrimaryL(
                        text = info.buttonText(),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = { onButtonClick() },
                    )
                    // The secondary button is shown only when its text is provided
                    if (info.secondaryButtonText != null) {
                        // The 12 dp top padding separates it from the primary button above.
                        kasperskyButtonMainGhostL(
                            text = info.secondaryButtonText!!.invoke(),
                            modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                            onClick = { onSecondaryButtonClick() },
                        )
                    }
                }
            },
            containerColor = LocalUiKitColors.current.background,
        ) { innerPadding ->
            Box(
                modifier = Modifier
                    .padding(innerPadding)
                    .padding(24.dp)
                    .fillMaxSize()
            ) {
                // Horizontal centring keeps the image and both texts on one vertical axis.
                Column(
                    modifier = Modifier.align(Alignment.TopCenter),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // This box and the one below each take weight 1f, so they share the column's
                    // height equally, e.g. 300 dp each out of 600 dp. The image is anchored to the
                    // bottom of the upper half and the texts to the top of the lower half, so they
                    // meet at the middle.
                    Box(modifier = Modifier.weight(1f)) {
                        Image(
                            painter = painterResource(R.drawable.img_error_dialog),
                            modifier = Modifier.align(Alignment.BottomCenter),
                            alignment = Alignment.Center,
                        )
                    }
                    // Lower half, holding the title and description stacked from its top edge.
                    Box(modifier = Modifier.weight(1f)) {
                        Column(
                            modifier = Modifier.align(Alignment.TopCenter),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // Gap between the image above and the title.
                            Spacer(modifier = Modifier.height(24.dp))
                            SpannedText(
                                text = info.title(),
                                style = LocalUiKitTypography.current.headLineS,
                                textAlign = TextAlign.Center,
                            )
                            // Smaller gap, grouping the description with the title.
                            Spacer(modifier = Modifier.height(8.dp))
                            // Uses the secondary text colour, so it reads as less prominent than
                            // the title.
                            SpannedText(
                                text = info.description(),
                                style = LocalUiKitTypography.current.bodyMRegular,
                                color = LocalUiKitColors.current.textSecondary,
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                }
            }
        }
    }
}
