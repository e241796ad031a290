/*
 * Draws the provision-updated notice as a bottom sheet: an image, a title, HTML body text with
 * tinted links, and a full-width continue button. The caller supplies the sheet state and all
 * three callbacks, so the layout holds no state of its own. The dismiss request, any link tap and
 * the button each go to a separate callback. The preview runs it inside UiKitTheme, which supplies
 * the typography and colours read here.
 */
package com.dorrarex.petka.presentation.shared.agreements.provision_updated

import android.text.style.URLSpan
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import com.dorrarex.petka.presentation.components.bottom_sheet.PetKaBottomSheetDialog
import com.dorrarex.petka.presentation.components.bottom_sheet.PetKaBottomSheetState
import com.dorrarex.petka.presentation.components.bottom_sheet.rememberPetKaBottomSheetState
import com.dorrarex.petka.presentation.components.navigationBarPadding
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import com.dorrarex.platform.components.uikit.compose.widgets.kasperskyButtonMainPrimaryL

@Composable
fun ProvisionUpdatedScreen(
    sheetState: PetKaBottomSheetState,
    onDismiss: () -> Unit,
    onHelpClick: () -> Unit,
    onContinueClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The dialog gets zero content padding and navigation-bar padding of its own, so the inner
    // Column's 24dp padding is the only inset around the content.
    PetKaBottomSheetDialog(
        onDismissRequest = onDismiss,
        modifier = Modifier.navigationBarPadding(),
        sheetState = sheetState,
        contentPadding = PaddingValues(0.dp),
    ) {
        // The caller's modifier goes on this Column and not on the dialog, so callers can only
        // change the content area.
        Column(
            modifier = modifier
                .padding(24.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.img_information_provision_updated),
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.provision_changed_title),
                style = UiKitTheme.typography.headLineS,
                color = UiKitTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The colour is read here while composing, so the span-mapper lambda only writes this
            // captured value into each URLSpan's style.
            val annotationLinkColor = UiKitTheme.colors.primary
            AnnotatedText(
                // Links in the HTML text are tinted and open the help screen
                text = stringResource(R.string.provision_changed_text).fromHtml(
                    spanMappers = mapOf(URLSpan::class to { style: MutableSpanStyle, _: Any? -> style.color = annotationLinkColor }),
                ),
                style = UiKitTheme.typography.bodyMRegular,
                color = UiKitTheme.colors.textSecondary,
                onURLClick = { _ -> onHelpClick() },
            )
            // With the button's extra 12dp top padding, this spacer leaves a 28dp gap (16 + 12)
            // between the body text and the button.
            Spacer(modifier = Modifier.height(16.dp))
            kasperskyButtonMainPrimaryL(
                text = stringResource(R.string.provision_changed_button_text),
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth(),
                onClick = onContinueClick,
            )
        }
    }
}

/**
 * Uses a fresh sheet state and no-op callbacks, so dismissing, tapping a link or pressing continue
 * has no effect here.
 */
@Composable
fun ProvisionUpdatedScreenPreview() {
    UiKitTheme {
        ProvisionUpdatedScreen(
            sheetState = rememberPetKaBottomSheetState(),
            onDismiss = {},
            onHelpClick = {},
            onContinueClick = {},
        )
    }
}
