/*
 * Lays out the scrollable body of the captcha screen from a snapshot of state and callbacks given
 * at construction. From top to bottom it shows the title, the description, the captcha image row
 * with a refresh button, an optional download error, the text field and the confirm button. The
 * field's Done key and the confirm button both send the captured captcha text to onConfirmClicked,
 * and both are gated by the same confirmEnabled flag. While state.isLoading is true, refresh and
 * text input are disabled together. Only the scroll position is remembered; every other value is
 * read fresh on each recomposition.
 */
package com.dorrarex.platform.components.myk.auth.main.captcha.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.core.BitmapPainter
import app.core.CaptchaState
import app.core.colors
import app.core.stringResource
import app.core.typography
import com.dorrarex.platform.components.myk.auth.common.localStrings
import com.dorrarex.platform.components.uikit.compose.widgets.extendedOutlinedTextField
import com.dorrarex.platform.components.uikit.compose.widgets.kasperskyButtonMainPrimaryL

/**
 * The caller passes innerPadding as the only call argument. All other inputs are fixed at
 * construction, so showing new values takes a new instance.
 */
internal class CaptchaScreenBody(
    private val showDownloadError: Boolean,
    private val state: CaptchaState,
    private val confirmEnabled: Boolean,
    private val onConfirmClicked: (String) -> Unit,
    private val captcha: String,
    private val onCaptchaValueChanged: (String) -> Unit,
    private val isCaptchaError: Boolean,
    private val captchaErrorText: String,
    private val onRenewClicked: () -> Unit
) : @Composable (innerPadding: PaddingValues) -> Unit {

    @Composable
    override fun invoke(
        innerPadding: PaddingValues
    ) {
        // verticalScroll comes before both paddings, so the inner padding and the 24 dp side
        // padding lie inside the scrolled content rather than around the viewport.
        Column(
            modifier = Modifier.fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(innerPadding)
                .padding(horizontal = 24.dp)
        ) {
            Text(
                text = stringResource(localStrings.current.captchaTitleRes),
                style = typography.titleStyle
            )
            Text(
                text = stringResource(localStrings.current.captchaDescriptionRes),
                modifier = Modifier.padding(top = 4.dp),
                color = colors.textColor,
                style = typography.fieldStyle
            )
            Row(
                modifier = Modifier.padding(top = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val isLoading = state.isLoading

                // All three cases use the same 256 by 104 dp slot: a spinner while loading, the
                // bitmap when one is present, and an empty box in the background colour when
                // loading has finished but no bitmap exists. The refresh button therefore keeps
                // its place in the row.
                if (isLoading) {
                    Box(
                        modifier = Modifier.size(
                            width = 256.dp,
                            height = 104.dp
                        ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The box aligns its content to the top start, so the 20 dp spinner needs
                        // its own Center alignment to sit in the middle of the slot.
                        CircularProgressIndicator(
                            modifier = Modifier.align(
                                alignment = Alignment.Center
                            ).size(20.dp)
                        )
                    }
                } else {
                    // let returns the Box's Unit result, which is never null. The elvis branch
                    // therefore runs only when state.bitmap itself is null.
                    state.bitmap?.let { bitmap ->
                        Box(
                            modifier = Modifier.size(
                                width = 256.dp,
                                height = 104.dp
                            ),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Filling the slot scales the bitmap to 256 by 104 dp with Image's
                            // default content scale. No content description is given for the
                            // image.
                            Image(
                                painter = BitmapPainter(bitmap),
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize()
                            )
                        }
                    } ?: Box(
                        modifier = Modifier.size(
                            width = 256.dp,
                            height = 104.dp
                        ).background(colors.backgroundColor)
                    )
                }

                // Refresh is disabled while state.isLoading is true, so no second renew request
                // can be sent from this button until loading ends.
                IconButton(
                    onClick = CaptchaRenewClickAction(onRenewClicked),
                    enabled = !state.isLoading,
                    content = { KasperskyIcon(icon = KasperskyIcons.Refresh) }
                )
            }
            // showDownloadError is a separate parameter rather than a value read from state, so
            // this error text appears exactly when the caller sets the flag.
            if (showDownloadError) {
                Text(
                    text = stringResource(localStrings.current.captchaDownloadErrorRes),
                    modifier = Modifier.padding(top = 16.dp),
                    color = colors.errorColor,
                    style = typography.errorStyle
                )
            }
            // The field displays the captcha string passed in, and edits go out through
            // onCaptchaValueChanged. What shows next depends on the value the caller passes back.
            // The trailing clear icon and the Done handler are built from the same captcha and
            // callbacks, so they always act on the text currently displayed.
            extendedOutlinedTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .testTag(tag = "CAPTCHA_SCREEN__CAPTCHA_TEXT_FIELD"),
                value = captcha,
                onValueChange = CaptchaValueForwardAction(onCaptchaValueChanged),
                enabled = !state.isLoading,
                label = { Text(text = stringResource(localStrings.current.captchaLabelRes)) },
                trailingIcon = CaptchaClearIconContent(
                    captcha = captcha,
                    onCaptchaValueChanged = onCaptchaValueChanged
                ),
                isError = isCaptchaError,
                supportingText = captchaErrorText,
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = CaptchaConfirmImeAction(
                        confirmEnabled = confirmEnabled,
                        onConfirmClicked = onConfirmClicked,
                        captcha = captcha
                    )
                ),
                singleLine = true
            )
            // The weighted spacer takes whatever vertical room the column has left above the
            // confirm button.
            Spacer(modifier = Modifier.weight(1f))
            // enabled uses confirmEnabled, the same flag the Done key checks, so both paths to
            // onConfirmClicked are gated alike. Both send the captcha captured when this body was
            // built.
            kasperskyButtonMainPrimaryL(
                text = stringResource(localStrings.current.captchaConfirmRes),
                modifier = Modifier.fillMaxWidth()
                    .padding(top = 16.dp, bottom = 24.dp)
                    .testTag(tag = "CAPTCHA_SCREEN__CONFIRM_BUTTON"),
                enabled = confirmEnabled,
                onClick = CaptchaConfirmClickAction(
                    onConfirmClicked = onConfirmClicked,
                    captcha = captcha
                )
            )
        }
    }
}
