/*
 * Lays out the welcome step as a Scaffold. Its content slot is drawn by WelcomeScreenFirstLambda,
 * which receives the scaffold's inner padding. The bottom bar holds an HTML caption with links
 * above a full-width continue button. Nothing is handled here. Taps go out through onContinueClick
 * and onLinkClick. Before a tapped link reaches onLinkClick, its target is turned into an FrwLinks
 * constant by name. Link spans are coloured with the theme's link colour, and the rest of the
 * caption uses the secondary text colour.
 */
package com.dorrarex.petka.presentation.frw.welcome

import android.text.style.URLSpan
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.aghajari.compose.text.AnnotatedText
import com.aghajari.compose.text.MutableSpanStyle
import com.aghajari.compose.text.fromHtml
import com.dorrarex.petka.R
import androidx.compose.foundation.layout.systemBarsPadding
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitTypography
import com.dorrarex.platform.components.uikit.compose.widgets.kasperskyButtonMainPrimaryL

@Composable
fun showWelcomeScreen(
    onContinueClick: () -> Unit,
    onLinkClick: (FrwLinks) -> Unit,
    modifier: Modifier = Modifier
) {
    // The illustration and texts fill the content slot; the caption and button sit in the bottom
    // bar. systemBarsPadding keeps it clear of the status and navigation bars.
    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .systemBarsPadding()
            .testTag("WelcomeScreen"),
        containerColor = LocalUiKitColors.current.background,
        bottomBar = {
            Box(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .padding(
                        top = 12.dp,
                        bottom = 24.dp
                    )
            ) {
                // Centred inside the bottom bar's box, this stacks the caption above the button
                // with 12dp between them.
                Column(
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.align(Alignment.Center)
                ) {
                    // The colour is read here because the span mapper lambda below is not
                    // composable, so it cannot read LocalUiKitColors.current itself.
                    val linkColor = LocalUiKitColors.current.link
                    // This resource text is parsed as HTML, so its anchor tags become URLSpan
                    // spans whose targets are passed to onURLClick.
                    val dataProcessingDetailsUrl =
                        stringResource(R.string.frw_welcome_data_processing_details)
                    val dataProcessingTextWithHyperlink = dataProcessingDetailsUrl.fromHtml(
                        spanMappers = mapOf(
                            URLSpan::class to { linkStyle: MutableSpanStyle, _: Any? ->
                                linkStyle.color = linkColor
                            },
                        ),
                    )
                    // FrwLinks.valueOf throws IllegalArgumentException when a target is not
                    // exactly the name of a constant. Every anchor in this resource, in every
                    // locale, must therefore use one of those names.
                    AnnotatedText(
                        text = dataProcessingTextWithHyperlink,
                        color = LocalUiKitColors.current.textSecondary,
                        // Link targets in the text are names of FrwLinks constants.
                        onURLClick = { url ->
                            onLinkClick(FrwLinks.valueOf(url))
                        },
                        textAlign = TextAlign.Center,
                        style = LocalUiKitTypography.current.captionRegular,
                    )
                    // UI tests can find the screen and this button by the WelcomeScreen and
                    // WelcomeScreen_continueButton tags.
                    kasperskyButtonMainPrimaryL(
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("WelcomeScreen_continueButton"),
                        text = stringResource(R.string.frw_welcome_btn_continue),
                        onClick = { onContinueClick() },
                    )
                }
            }
        },
        content = { innerPadding -> WelcomeScreenFirstLambda(innerPadding) }
    )
}
