/*
 * Draws the secret-code entry screen and connects it to the store. SecretCodeScreen reads the
 * store's state, turns the state's error into a localized message and maps each UI callback to a
 * store intent. InnerSecretCodeScreen holds the typed code, the renew countdown and the attempts
 * left in saveable state, and resets them when the options carry a new renewTime. The countdown
 * and attempts decide when the submit button, the renew button, the code field and the renew
 * message are active. Dialogs from the component's dialog slot are drawn through the header slot.
 */
package com.dorrarex.platform.components.myk.auth.main.secretcode.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.TextButton
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.dorrarex.platform.components.myk.auth.main.secretcode.component.DefaultSecretCodeComponent
import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.ErrorDialogAction
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp

import app.core.ConfirmCodeIntent
import app.core.DateTime
import app.core.MykSecretCodeOptions
import app.core.OnActionClickedEvent
import app.core.OnCancelEvent
import app.core.OnRenewCodeIntent
import app.core.OnRepeatRequestEvent
import app.core.RetrySecretCodeError
import app.core.SecretCodeComponent
import androidx.compose.ui.res.stringResource as localizedString
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow

import com.dorrarex.platform.components.myk.auth.R
import com.dorrarex.platform.components.myk.auth.common.LocalMykStrings
import com.dorrarex.platform.components.myk.auth.main.secretcode.model.SecretCodeError

import kotlinx.coroutines.delay

/**
 * Fixed option set: a six-character code, three attempts, a 120-second renew countdown, and
 * DateTime.DEFAULT for both the expiration and renew times.
 */
@JvmField
val defaultOptions =
    MykSecretCodeOptions(
        "8 (800) 555 35 35",
        secretCodeLength = 6,
        remainedInputCount = 3,
        secondsToRenew = 120,
        expirationTime = DateTime.DEFAULT,
        renewTime = DateTime.DEFAULT
    )

/**
 * Stateless about the store: everything it knows comes from options and the error flags, and every
 * user action leaves through a callback.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun InnerSecretCodeScreen(
    modifier: Modifier = Modifier,
    options: MykSecretCodeOptions,
    isError: Boolean = false,
    errorMessage: String = "",
    onBackClick: () -> Unit = {},
    onCodeChange: (String) -> Unit = {},
    onRenewClick: () -> Unit = {},
    onSupportClick: () -> Unit = {},
    onLinkClick: () -> Unit = {},
    onRetryClick: () -> Unit = {},
    header: @Composable () -> Unit = {}
) {
    // rememberSaveable keeps the typed code, countdown and attempts across configuration changes
    // and process recreation; plain remember would restart the timer at secondsToRenew.
    var secretCode by rememberSaveable {
        mutableStateOf("")
    }

    // Kept as epoch millis so that a change in the options can be detected by comparing against
    // the current options.renewTime.
    var renewTime by rememberSaveable {
        mutableLongStateOf(options.renewTime.toEpochMillis())
    }

    // Counts down once per second from options.secondsToRenew, for example from 120 to 0, through
    // the LaunchedEffect below.
    var renewTimerSeconds by rememberSaveable {
        mutableLongStateOf(options.secondsToRenew)
    }

    // Only reset from options here; at zero the field, the submit button and the renew button are
    // all disabled.
    var inputCountRemained by rememberSaveable {
        mutableIntStateOf(options.remainedInputCount)
    }

    // A new code was issued: restart the timer and the attempt counter
    if (renewTime != options.renewTime.toEpochMillis()) {
        renewTime = options.renewTime.toEpochMillis()
        renewTimerSeconds = options.secondsToRenew
        inputCountRemained = options.remainedInputCount
    }

    // Keyed on the remaining seconds: each decrement changes the key, which restarts the effect
    // for the next tick, so the chain stops once the value reaches 0 and is cancelled when the
    // screen leaves composition.
    LaunchedEffect(renewTimerSeconds) {
        if (renewTimerSeconds > 0) {
            delay(1000)
            renewTimerSeconds -= 1
        }
    }


    // Submit needs text that is not blank, an attempt left and at least secretCodeLength
    // characters; with a length of 6, "12345" keeps the button disabled and "123456" enables it.
    val isSubmitEnabled = secretCode.isNotBlank() &&
            inputCountRemained > 0 &&
            secretCode.length >= options.secretCodeLength


    // Drawn before the Scaffold; SecretCodeScreen uses this slot to draw the active dialog.
    header()

    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(
                            painter = painterResource(id = R.drawable.back_arrow),
                            contentDescription = stringResource(id = R.string.nav_icon_title)
                        )
                    }
                },
                title = {},
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
            )
        },
        content = { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .padding(paddingValues)
                    .padding(horizontal = 16.dp)
                    .wrapContentSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                item {
                    Column(
                        modifier = Modifier
                            .wrapContentSize()
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        // Passes true while the countdown runs and attempts remain; the prologue
                        // enables its renew button only when this is false and attempts remain,
                        // that is, once the timer reaches 0.
                        innerSecretCodePrologue(
                            options.maskedNumber.orEmpty(),
                            renewTimerSeconds > 0 && inputCountRemained > 0,
                            inputCountRemained,
                            onSupportClick = onSupportClick,
                            onRenewClick = onRenewClick
                        )

                        // Masked single-line input, editable only while attempts remain; each edit
                        // updates the local text and is forwarded through onCodeChange.
                        OutlinedTextField(
                            value = secretCode,
                            enabled = inputCountRemained > 0,
                            onValueChange = {
                                secretCode = it
                                onCodeChange(it)
                            },
                            keyboardOptions =
                            KeyboardOptions(
                                imeAction = ImeAction.Done,
                                autoCorrect = false,
                                capitalization = KeyboardCapitalization.None
                            ),
                            singleLine = true,
                            visualTransformation = PasswordVisualTransformation(),
                            label = {
                                Text(text = stringResource(id = R.string.fam_code_label))
                            },
                            modifier = Modifier.fillMaxWidth(),
                            isError = isError
                        )

                        // The message is drawn only while isError is set, even if errorMessage is
                        // not empty.
                        if (isError) {
                            innerSecretCodeError(errorMessage, onLinkClick)
                        }

                        // Sends onRetryClick, which SecretCodeScreen maps to RetrySecretCodeError.
                        Button(
                            onClick = onRetryClick,
                            enabled = isSubmitEnabled,
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            Text(text = stringResource(id = R.string.secret_code_button_title))
                        }

                        // Shows the seconds left while the countdown runs and attempts remain.
                        innerSecretCodeRenewMessage(
                            inputCountRemained = inputCountRemained,
                            renewTimerSeconds = renewTimerSeconds,
                            renewExpirationDate = options.renewTime
                        )
                    }
                }
            }
        }
    )
}

/**
 * Collects store state as Compose state, so each new SecretCodeState recomposes the screen with
 * fresh options and error.
 */
@Composable
internal fun SecretCodeScreen(component: SecretCodeComponent, modifier: Modifier = Modifier) {
    val store = component.store
    val state by store.stateFlow.collectAsState()
    val strings = LocalMykStrings.current
    // Shared by the system back gesture and the top bar arrow, so both send OnCancelEvent.
    val backHandler = fun() {
        store.accept(OnCancelEvent)
    }
    BackHandler(onBack = backHandler)

    return InnerSecretCodeScreen(
        options = state.options,
        isError = state.error != null,
        errorMessage = state.error?.let {
            // The when covers all four SecretCodeError cases, so a new case cannot compile until
            // it gets a string; no error gives an empty message.
            val messageId = when (it) {
                SecretCodeError.SecretCodeAttemptsExceed -> strings.secretCodeAttemptsExceed
                SecretCodeError.SecretCodeCannotVerify -> strings.secretCodeCannotVerify
                SecretCodeError.SecretCodeExpired -> strings.secretCodeExpired
                SecretCodeError.SecretCodeIncorrect -> strings.secretCodeIncorrect
            }
            localizedString(messageId)
        } ?: "",
        onCodeChange = {
            store.accept(ConfirmCodeIntent(it))
        },
        onBackClick = {
            backHandler()
        },
        onSupportClick = {
            store.accept(OnRepeatRequestEvent)
        },
        onRenewClick = {
            store.accept(OnRenewCodeIntent)
        },
        onRetryClick = {
            store.accept(RetrySecretCodeError)
        },
        onLinkClick = {
            store.accept(OnActionClickedEvent(ErrorDialogAction.TryAgain))
        },
        modifier = modifier,
        header = @Composable {
            // Requires the component to be a DefaultSecretCodeComponent, otherwise the cast
            // throws; subscribeAsState recomposes when the dialog slot changes.
            val dialog by (component as DefaultSecretCodeComponent).dialogSlot.subscribeAsState()
            // Draws nothing when the slot has no active child.
            dialog.child?.instance?.Render(Modifier)
        },
    )
}

/** What the code was sent to, and a new code while renewals remain. */
@Composable
private fun innerSecretCodePrologue(phone: String, isRenewEnabled: Boolean, inputCountRemained: Int, onSupportClick: () -> Unit, onRenewClick: () -> Unit) {
    Text(text = stringResource(R.string.platform__myk__auth__main__secret_code_sent, phone))
    // With the prologue's argument true while the timer runs, the button is enabled only when the
    // countdown is over and attempts remain: at 0 seconds and 2 attempts it is enabled, at 15
    // seconds it is not.
    TextButton(onClick = onRenewClick, enabled = !isRenewEnabled && inputCountRemained > 0) {
        Text(text = stringResource(R.string.platform__myk__auth__main__secret_code_renew))
    }
}

@Composable
private fun innerSecretCodeError(errorMessage: String, onLinkClick: () -> Unit) {
    // Shows the message in red under the field.
    Text(text = errorMessage, color = Color.Red)
}

@Composable
private fun innerSecretCodeRenewMessage(inputCountRemained: Int, renewTimerSeconds: Long, renewExpirationDate: DateTime) {
    if (renewTimerSeconds > 0 && inputCountRemained > 0) {
        Text(text = stringResource(R.string.platform__myk__auth__main__secret_code_renew_in, renewTimerSeconds))
    }
}
