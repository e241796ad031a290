/*
 * Renders the sign-up screen, where the user enters an email, picks a region and, when enabled,
 * ticks a GDPR agreement checkbox before registering. MykSignUpScreen collects the store's state,
 * passes its fields into InnerSignUpScreen and turns that composable's callbacks into store
 * intents. InnerSignUpScreen keeps only UI-local state (checkbox, touched flag, email error text)
 * in rememberSaveable so it survives configuration changes. On each recomposition it works out the
 * button's enabled state and the email error from the values passed in. Any open dialog from the
 * component's dialog slot is drawn through the content lambda before the Scaffold.
 */
package com.dorrarex.platform.components.myk.auth.main.signup.ui

import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.core.AgreementClicked
import app.core.EmailChanged2
import app.core.HaveAccountClicked
import app.core.Region2 as Region
import app.core.SubmitSignUpIntent
import app.core.ValidationUtils
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow
import com.dorrarex.platform.components.myk.auth.common.LocalMykStrings
import com.dorrarex.platform.components.myk.auth.main.signup.component.MykSignUpComponent

@Composable
fun InnerSignUpScreen(
    onSignUpClick: (String, Region?, Boolean) -> Unit,
    modifier: Modifier = Modifier,
    email: String = "",
    titleError: String? = null,
    regionLoadingProgress: Boolean = false,
    selectedRegion: Region? = null,
    isRegionPreselected: Boolean = false,
    gdprAgreementEnabled: Boolean = true,
    onTermsClick: () -> Unit = {},
    onPrivacyClick: () -> Unit = {},
    onRegionClick: () -> Unit = {},
    onEmailChanged: (String) -> Unit = {},
    content: @Composable () -> Unit = {}
) {
    // Although saved, this is reassigned below on every recomposition, so the button's state
    // always follows the current email and region.
    var signUpEnabled by rememberSaveable { mutableStateOf(false) }
    // The checkbox is local UI state and is also passed as the third argument of onSignUpClick,
    // which MykSignUpScreen sends as receiveNews; it stays false when the agreement is hidden.
    var checkboxState by rememberSaveable { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    // SignUpLinkText receives this interaction source, so its pressed state can hold back
    // validation while the field is being pressed.
    val interactionSource = remember { MutableInteractionSource() }
    var showErrorEmail by rememberSaveable { mutableStateOf(false) }
    var errorEmail by rememberSaveable { mutableStateOf("") }

    // For example, a valid email with selectedRegion null and isRegionPreselected false gives
    // false; picking a region makes selectedRegion non-null and the result true.
    signUpEnabled = ValidationUtils.isValidEmail(email) && (selectedRegion != null || isRegionPreselected)

    val isPressed = interactionSource.collectIsPressedAsState().value
    // This flag is set only by the onEmailChanged wrapper, so an untouched empty field shows no
    // "cannot be empty" error when the screen first appears.
    var hasBeenTouched by rememberSaveable { mutableStateOf(false) }
    // The email is validated only after the user has edited it and released the field
    if (!isPressed && hasBeenTouched) {
        // The checks run in order: blank, then format, then the store's error. If none matches,
        // the error flags keep their values, but every edit has already reset showErrorEmail to
        // false.
        when {
            email.isBlank() -> {
                errorEmail = stringResource(LocalMykStrings.current.emailCannotBeEmpty)
                showErrorEmail = true
            }

            !ValidationUtils.isValidEmail(email) -> {
                errorEmail = stringResource(LocalMykStrings.current.emailIsInvalid)
                showErrorEmail = true
            }

            // The store's error is reached only for a non-blank, well-formed email, so local
            // format errors take precedence over it.
            titleError != null -> {
                errorEmail = titleError
                showErrorEmail = true
            }
        }
    }

    // This is drawn before the Scaffold; in MykSignUpScreen it renders the active dialog child, if
    // there is one.
    content()

    Scaffold(
        modifier = modifier.navigationBarsPadding(),
        topBar = {
            MykSignUpTopBar(
                onPrivacyClick = onPrivacyClick
            )
        }
    ) { paddings ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = paddings.calculateTopPadding())
        ) {
            Spacer(modifier = Modifier.height(displaySupportHeight()))

            Spacer(modifier = Modifier.weight(0.3f))

            // The animated logo is composed only on API 33 and above; on older versions the
            // weighted spacers share the space instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The logo fades in and slides up over 800 ms, starting two of its own heights
                // below its final position.
                AnimatedVisibility(
                    modifier = Modifier.weight(1f),
                    visibleState = remember {
                        // The remembered state starts hidden and is given the target visible, so
                        // the enter animation plays once on first composition; setting the same
                        // target again on recomposition does not restart it.
                        MutableTransitionState(false)
                    }.apply { targetState = true },
                    enter = fadeIn(animationSpec = tween(800)) + slideInVertically(
                        animationSpec = tween(800, easing = FastOutSlowInEasing),
                        initialOffsetY = { it * 2 },
                    )
                ) {
                    Logo(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .fillMaxWidth()
                    )
                }
            }

            Spacer(modifier = Modifier.weight(1f))

            SignUpLinkText(
                modifier = Modifier.testTag(TEST_SIGN_UP_LINK),
                email = email,
                onEmailChanged = {
                    hasBeenTouched = true
                    showErrorEmail = false
                    onEmailChanged(it)
                },
                interactionSource = interactionSource,
                titleError = errorEmail,
                showError = showErrorEmail
            )

            Spacer(modifier = Modifier.weight(1f))

            // A preselected region is shown as a read-only card, with empty text if its
            // displayCountry is null; otherwise a button opens the region picker through
            // onRegionClick.
            if (isRegionPreselected) {
                SelectedRegionCard(region = selectedRegion?.displayCountry.orEmpty())
            } else {
                SelectRegionOutlineButton(
                    modifier = Modifier.testTag(TEST_SELECT_REGION_BTN),
                    isProgress = regionLoadingProgress,
                    selectedRegionName = selectedRegion?.displayCountry,
                    onRegionClick = onRegionClick
                )
            }

            Spacer(modifier = Modifier.weight(1f))

            if (gdprAgreementEnabled) {
                Checkbox(
                    checked = checkboxState,
                    onCheckedChange = { checkboxState = it }
                )

                GdprAgreement(
                    modifier = Modifier.weight(1f),
                    onTermsClick = onTermsClick
                )
            }

            Spacer(modifier = Modifier.weight(0.3f))

            // The button is enabled when the email is valid, a region is known, and the checkbox
            // is ticked; the tick is not needed when gdprAgreementEnabled is false. The click
            // clears focus before submitting.
            Button(
                modifier = Modifier
                    .testTag(TEST_REGISTER_BTN)
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                enabled = signUpEnabled && (checkboxState || !gdprAgreementEnabled),
                onClick = {
                    focusManager.clearFocus()
                    onSignUpClick(email, selectedRegion, checkboxState)
                },
                colors = ButtonDefaults.buttonColors()
            ) {
                Text(text = stringResource(LocalMykStrings.current.registerBtn))
            }

            Spacer(modifier = Modifier.weight(0.4f))

            Spacer(
                modifier = Modifier.systemBarsPadding()
            )
        }
    }
}

@Composable
fun MykSignUpScreen(
    component: MykSignUpComponent,
    modifier: Modifier = Modifier
) {
    val store = component.store
    // Every new store state recomposes the screen with fresh arguments.
    val state by store.stateFlow.collectAsState()

    // The system back press sends HaveAccountClicked instead of popping the screen directly.
    BackHandler {
        store.accept(HaveAccountClicked)
    }

    // The store's titleError resource id is resolved to a string here. The terms and privacy
    // clicks both send AgreementClicked. A region click reaches the component only when it is a
    // DefaultMykSignUpComponent; otherwise it does nothing.
    InnerSignUpScreen(
        modifier = modifier,
        onSignUpClick = { email, region, receiveNews ->
            store.accept(SubmitSignUpIntent(email, region, receiveNews))
        },
        email = state.email,
        titleError = state.titleError?.let { stringResource(it) },
        regionLoadingProgress = state.regionLoadingProgress,
        selectedRegion = state.selectedRegion,
        isRegionPreselected = state.isRegionPreselected,
        gdprAgreementEnabled = state.gdprAgreementEnabled,
        onTermsClick = {
            store.accept(AgreementClicked)
        },
        onPrivacyClick = {
            store.accept(AgreementClicked)
        },
        onEmailChanged = { email ->
            store.accept(EmailChanged2(email))
        },
        onRegionClick = { (component as? com.dorrarex.platform.components.myk.auth.main.signup.component.DefaultMykSignUpComponent)?.onRegionClick() },
        content = {
            val dialog by component.dialogSlot.subscribeAsState()
            dialog.child?.instance?.Render(Modifier)
        }
    )
}
