/*
 * Renders the captcha step with Compose. CaptchaScreen reads the store's state, turns it into
 * plain values and callbacks, and passes them to InnerCaptchaScreen, which lays out the captcha
 * image, renew button, input field, error text and confirm button. Each user action goes back to
 * the store as an intent through store.accept, so the store's state drives what the screen shows.
 * Server error dialogs come from the component's dialog slot and are composed through the content
 * parameter.
 */
package com.dorrarex.platform.components.myk.auth.main.captcha.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.testTag
import androidx.compose.runtime.getValue
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.dorrarex.platform.components.myk.auth.R
import androidx.compose.ui.res.stringResource
import app.core.BackClicked
import app.core.CaptchaComponent
import app.core.CaptchaViewState as CaptchaState
import app.core.ConfirmCaptcha
import app.core.NewCaptchaInput
import app.core.RenewCaptchaIntent
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow
import com.dorrarex.platform.components.myk.auth.common.LocalMykStrings as LocalStrings
import com.dorrarex.platform.components.myk.auth.main.captcha.component.DefaultCaptchaComponent
import com.dorrarex.platform.components.myk.auth.main.captcha.model.CaptchaError

// Allowed captcha length for enabling the confirm button
private val captchaLengthRange = 5..7

/**
 * Composable function that renders the Captcha screen.
 *
 * @param component The [CaptchaComponent] instance managing business logic and state
 * @param modifier Optional [Modifier] for customizing the layout of this composable
 */
@Composable
public fun CaptchaScreen(component: CaptchaComponent, modifier: Modifier = Modifier) {
    // The cast requires a DefaultCaptchaComponent; any other CaptchaComponent implementation
    // throws ClassCastException here.
    val store = (component as DefaultCaptchaComponent).store
    // collectAsState recomposes the screen each time the store emits a new state.
    val state = store.stateFlow.collectAsState()
    val strings = LocalStrings.current

    // The system back gesture sends the same BackClicked intent as the top-bar arrow, so both take
    // one path.
    BackHandler {
        store.accept(BackClicked)
    }

    // hasError and errorText both come from state.error; with no error the text is an empty string
    // and is not drawn.
    InnerCaptchaScreen(
        modifier = modifier,
        state = state.value,
        captcha = state.value.captchaValue,
        isRenewEnabled = state.value.isRenewEnabled,
        hasError = (state.value.error != null),
        errorText = state.value.error?.let { error ->
            stringResource(
                when (error) {
                    // Each CaptchaError maps to a localized string id from LocalStrings, which
                    // stringResource then resolves.
                    CaptchaError.CannotVerify -> strings.commonCaptchaCannotVerify
                    CaptchaError.CodeIncorrect -> strings.commonCaptchaCodeIncorrect
                }
            )
        } ?: "",
        onCaptchaInput = { store.accept(NewCaptchaInput(it)) },
        onRenew = { store.accept(RenewCaptchaIntent) },
        onBack = { store.accept(BackClicked) },
        onConfirm = { store.accept(ConfirmCaptcha(it)) },
        content = { CaptchaDialogs(component) },
    )
}

/**
 * Composable function that implements the actual UI for Captcha screen.
 */
@Composable
fun InnerCaptchaScreen(
    modifier: Modifier = Modifier,
    state: CaptchaState,
    captcha: String,
    isRenewEnabled: Boolean = false,
    hasError: Boolean = false,
    errorText: String = "",
    onCaptchaInput: (String) -> Unit = {},
    onRenew: () -> Unit = {},
    onBack: () -> Unit = {},
    onConfirm: (String) -> Unit = {},
    content: @Composable () -> Unit = {}
) {
    // Confirm needs non-blank input, no loading in progress and a length of 5 to 7. For example,
    // "abcd" (4) and "abcdefgh" (8) stay disabled, "abcde" is enabled, and five spaces stay
    // disabled because they are blank.
    val isConfirmEnabled =
        captcha.isNotBlank() && !state.isLoading &&
            captcha.length in captchaLengthRange

    // Composes the dialog slot passed by CaptchaScreen; the default composes nothing.
    content()

    Scaffold(
        modifier = modifier.fillMaxSize().testTag("CAPTCHA_SCREEN"),
        topBar = {
            IconButton(onClick = onBack) {
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = null
                )
            }
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            Text(text = stringResource(R.string.uikit2_signin_captcha_text))
            // The image appears only once the state holds a bitmap, so nothing shows before the
            // first captcha arrives.
            state.bitmap?.let { bitmap ->
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth()
                )
            }

            // Renew is enabled only when the caller passes isRenewEnabled; CaptchaScreen takes it
            // from the store state.
            IconButton(onClick = onRenew, enabled = isRenewEnabled) {
                Icon(
                    imageVector = Icons.Filled.Refresh,
                    contentDescription = null
                )
            }

            // The field is controlled: typed text goes to onCaptchaInput, and it only appears
            // after the new captcha value comes back in. Input is blocked while loading.
            OutlinedTextField(
                value = captcha,
                onValueChange = onCaptchaInput,
                modifier = Modifier.fillMaxWidth(),
                enabled = !state.isLoading,
                isError = hasError,
                label = { Text(stringResource(R.string.uikit2_signin_captcha_enter_hint)) },
                singleLine = true
            )

            if (hasError) {
                Text(
                    text = errorText,
                    color = MaterialTheme.colorScheme.error
                )
            }

            // Sends the current captcha text with the confirm intent, so the store checks exactly
            // what is shown.
            Button(
                onClick = { onConfirm(captcha) },
                modifier = Modifier.fillMaxWidth(),
                enabled = isConfirmEnabled
            ) {
                Text(text = stringResource(LocalStrings.current.commonContinue))
            }
        }
    }
}

/** The captcha step's dialog slot (the servers' errors). */
@Composable
private fun CaptchaDialogs(component: CaptchaComponent) {
    // child is null when no dialog is active, so the safe calls render nothing.
    val dialog by (component as DefaultCaptchaComponent).dialogSlot.subscribeAsState()
    dialog.child?.instance?.Render(Modifier)
}
