/*
 * Draws the updated-agreements notice in a Material3 Scaffold. An image, title and body are
 * centered in the content area, and a bottom bar holds an HTML caption with tinted, clickable
 * links plus a full-width continue button. Nothing here keeps state: the caller receives link
 * clicks as AgreementsUpdatedLinks values and continue clicks through a plain callback. A private
 * preview renders the screen inside UiKitTheme with no-op handlers.
 */
package com.dorrarex.petka.presentation.shared.agreements.agreements_updated

import android.text.style.URLSpan
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.aghajari.compose.text.AnnotatedText
import com.aghajari.compose.text.MutableSpanStyle
import com.aghajari.compose.text.fromHtml
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.Image
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import com.dorrarex.platform.components.uikit.compose.widgets.kasperskyButtonMainPrimaryL

/**
 * The modifier is applied only to the centered content column, so the Scaffold and the bottom bar
 * keep their own layout.
 */
@Composable
internal fun AgreementsUpdatedScreen(
    onLinkClick: (AgreementsUpdatedLinks) -> Unit,
    onContinueClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The bottom bar stays pinned below the content, and the content column takes the Scaffold's
    // padding so it centers in the space above the bar.
    Scaffold(
        bottomBar = {
            Column(
                modifier = Modifier
                    .padding(top = 12.dp, bottom = 24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The link color is read here, in composable scope, so the span mapper lambda,
                // which is not a composable function, closes over a plain value.
                val annotationLinkColor = UiKitTheme.colors.link
                // URL spans of the resource text are tinted with the link color
                val updateDataProcessingDetails = stringResource(R.string.agreements_changed_data_processing_details).fromHtml(
                    spanMappers = mapOf(URLSpan::class to { style: MutableSpanStyle, _: Any? -> style.color = annotationLinkColor }),
                )

                // Each URL in the caption must match an AgreementsUpdatedLinks constant name
                // exactly, because enum valueOf throws IllegalArgumentException otherwise. An href
                // that names no constant fails when it is clicked.
                AnnotatedText(
                    text = updateDataProcessingDetails,
                    color = UiKitTheme.colors.textSecondary,
                    textAlign = TextAlign.Center,
                    onURLClick = { url -> onLinkClick(AgreementsUpdatedLinks.valueOf(url)) },
                    style = UiKitTheme.typography.captionRegular,
                )
                kasperskyButtonMainPrimaryL(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.agreements_changed_button_text),
                    onClick = { onContinueClick() },
                )
            }
        },
    ) { contentPadding ->
        Column(
            modifier = modifier
                .padding(contentPadding)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(R.drawable.img_required_agreements_updated),
            )
            // A 24 dp gap separates the illustration from the title.
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.agreements_changed_title),
                textAlign = TextAlign.Center,
                color = UiKitTheme.colors.textPrimary,
                style = UiKitTheme.typography.headLineM,
            )
            // The tighter 8 dp gap keeps the body text grouped with its title.
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.agreements_changed_text),
                textAlign = TextAlign.Center,
                style = UiKitTheme.typography.bodyMRegular,
                color = UiKitTheme.colors.textSecondary,
            )
        }
    }
}

/**
 * Renders the screen inside UiKitTheme with no-op callbacks and the default modifier.
 */
@Composable
private fun AgreementsUpdatedScreenPreview() {
    UiKitTheme {
        AgreementsUpdatedScreen(
            onLinkClick = {},
            onContinueClick = {},
        )
    }
}
