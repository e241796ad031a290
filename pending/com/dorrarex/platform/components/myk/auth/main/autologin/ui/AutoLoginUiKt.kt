/*
 * Renders the automatic-login screen for an AutoLoginComponent's store. AutoLoginScreen collects
 * the store's state flow and hands each field to InnerAutoLoginScreen, which takes no store. It
 * maps every user callback to an AutoLoginIntent sent to that same store. InnerAutoLoginScreen
 * uses the login action type, the product and the alreadyRegistered flag to choose the action
 * button and whether the "need login" text shows. The error dialog comes in through its content
 * slot and appears while the state's showDialog is true.
 */
package com.dorrarex.platform.components.myk.auth.main.autologin.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.core.AutoLoginAction
import app.core.AutoLoginComponent
import app.core.AutoLoginIntent
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow
import com.dorrarex.platform.components.myk.auth.models.KlProduct
import com.dorrarex.platform.components.myk.auth.presentation.R
import com.dorrarex.platform.components.uikit.compose.R as UiR
import com.dorrarex.platform.components.uikit.compose.theme.PlatformTheme
import com.dorrarex.platform.components.uikit.compose.widgets.buttons.PrimaryM
import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.PlatformAlertDialog
import com.dorrarex.platform.components.uikit.compose.widgets.text.LinkText

/** Окно авторизации. */
@Composable
public fun AutoLoginScreen(
    component: AutoLoginComponent,
    modifier: Modifier = Modifier,
) {
    // Every callback below sends its intent to this one store, so the state read here and the
    // intents it receives go through the same object.
    val store = component.store
    // collectAsState subscribes to the store's state flow and recomposes this function on each new
    // state, so every argument below is read from the latest emitted state.
    val state = store.stateFlow.collectAsState()

    // InnerAutoLoginScreen takes only plain values and lambdas, all callbacks defaulting to
    // no-ops, so it has no dependency on the store or component.
    InnerAutoLoginScreen(
        modifier = modifier,
        autoLoginType = state.value.autoLoginType,
        email = state.value.email,
        showCloseButton = state.value.showCloseButton,
        showVpnDisclaimer = state.value.showVpnDisclaimer,
        product = state.value.product,
        showAgreement = state.value.showAgreement,
        alreadyRegistered = state.value.alreadyRegistered,
        onClose = { store.accept(AutoLoginIntent.CloseScreen) },
        onLoginClick = { store.accept(AutoLoginIntent.Login) },
        onRegisterClick = { store.accept(AutoLoginIntent.Register) },
        onAgreementClick = { store.accept(AutoLoginIntent.ShowLicenceAgreement) },
        content = {
            // The dialog reads its own state from the component
            val dialogState = component.store.stateFlow.collectAsState()
            if (dialogState.value.showDialog) {
                // The message is always the same error string resource. Dismissal sends
                // CloseDialog, the retry button TryAgain and the skip button SkipAuth, so closing
                // the dialog is a different intent from skipping authorization.
                AutoLoginErrorDialog(
                    messageId = R.string.platform__myk__auth__main__wizard_autologin_dialog_msg_error,
                    onDismiss = { component.store.accept(AutoLoginIntent.CloseDialog) },
                    onTryAgain = { component.store.accept(AutoLoginIntent.TryAgain) },
                    onSkip = { component.store.accept(AutoLoginIntent.SkipAuth) },
                )
            }
        },
    )
}

/**
 * Material3's CenterAlignedTopAppBar is experimental, which is why the opt-in is needed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun InnerAutoLoginScreen(
    modifier: Modifier = Modifier,
    autoLoginType: AutoLoginAction,
    email: String?,
    showCloseButton: Boolean,
    showVpnDisclaimer: Boolean,
    product: KlProduct?,
    showAgreement: Boolean,
    alreadyRegistered: Boolean,
    onClose: () -> Unit = {},
    onLoginClick: () -> Unit = {},
    onRegisterClick: () -> Unit = {},
    onAgreementClick: () -> Unit = {},
    content: @Composable () -> Unit = {},
) {
    // Overlay content (e.g. dialogs) is composed before the screen itself
    content()
    // Scaffold places the bottom bar under the body and supplies paddingValues. The centered body
    // column applies them, so its text does not slide under the top bar or the bottom buttons.
    Scaffold(
        modifier = modifier,
        topBar = {
            if (showCloseButton) {
                // The title slot is left empty and the bar holds only the close icon. When
                // showCloseButton is false the topBar slot emits nothing and no bar is drawn.
                CenterAlignedTopAppBar(
                    title = { },
                    navigationIcon = {
                        IconButton(onClick = onClose) {
                            // The icon button has no visible text, so contentDescription is the
                            // label screen readers announce for it.
                            Icon(
                                painter = painterResource(UiR.drawable.close_24x24),
                                contentDescription = stringResource(
                                    id = R.string.platform__myk__auth__main__close_screen,
                                ),
                            )
                        }
                    },
                )
            }
        },
        bottomBar = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The same 16 dp side inset is applied to every widget in this column so their
                // edges line up.
                val horizontalPadding = 16.dp
                // Exactly one of the two buttons is shown. With a Login.Users action and
                // alreadyRegistered false, the filled retry button calls onLoginClick. With
                // Login.Users and alreadyRegistered true, or with any other action type, the text
                // register button calls onRegisterClick.
                if (autoLoginType is AutoLoginAction.Login.Users && !alreadyRegistered) {
                    PrimaryM(
                        modifier = Modifier
                            .padding(horizontal = horizontalPadding)
                            .fillMaxWidth(),
                        text = stringResource(id = R.string.platform__myk__auth__main__try_again),
                        onClick = onLoginClick,
                    )
                } else {
                    TextButton(
                        modifier = Modifier
                            .padding(horizontal = horizontalPadding)
                            .fillMaxWidth(),
                        onClick = onRegisterClick,
                    ) {
                        Text(
                            text = stringResource(
                                id = com.dorrarex.platform.components.myk.myksdk.R.string.platform__komponent__myksdk__innerUI_register2,
                            ),
                            textAlign = TextAlign.Center,
                            style = PlatformTheme.typography.body,
                        )
                    }
                }
                // This 8 dp gap sits between the button and the agreement link; it is composed
                // even when showAgreement is false.
                Spacer(modifier = Modifier.height(8.dp))
                if (showAgreement) {
                    // Tapping the link calls onAgreementClick, which AutoLoginScreen turns into
                    // the ShowLicenceAgreement intent.
                    LinkText(
                        modifier = Modifier
                            .padding(horizontal = horizontalPadding)
                            .fillMaxWidth(),
                        text = stringResource(
                            id = com.dorrarex.platform.components.myk.myksdk.R.string.platform__komponent__myksdk__innerUI_termsService,
                        ),
                        onClick = onAgreementClick,
                        style = PlatformTheme.typography.footnoteRegular,
                    )
                }
            }
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val horizontalPadding = 16.dp
            // For Mobile or Tablet, needLogin is false only when the action is Login.Users and
            // alreadyRegistered is false. That is the same case that shows the retry button, so
            // the text is hidden exactly then. Any other product, including a null product, always
            // shows the text.
            val needLogin = when (product) {
                KlProduct.Mobile, KlProduct.Tablet ->
                    autoLoginType !is AutoLoginAction.Login.Users || alreadyRegistered
                else -> true
            }
            if (needLogin) {
                // The email is formatted into the string resource, and a null email becomes an
                // empty string through orEmpty.
                Text(
                    modifier = Modifier
                        .padding(horizontal = horizontalPadding)
                        .fillMaxWidth(),
                    text = stringResource(
                        id = R.string.platform__myk__auth__main__wizard_autologin_need_login,
                        email.orEmpty(),
                    ),
                    textAlign = TextAlign.Center,
                    style = PlatformTheme.typography.subheadRegular,
                )
            }
            // This disclaimer appears only when showVpnDisclaimer is true and sits above the fixed
            // terms text.
            if (showVpnDisclaimer) {
                LinkText(
                    modifier = Modifier
                        .padding(horizontal = horizontalPadding)
                        .fillMaxWidth(),
                    text = stringResource(
                        id = com.dorrarex.platform.components.myk.myksdk.R.string.platform__komponent__myksdk__innerUI_freeDiscalimer2,
                    ),
                    onClick = { },
                    style = PlatformTheme.typography.footnoteRegular,
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // This terms notice is shown unconditionally, whatever the product, action type or
            // flags.
            Text(
                modifier = Modifier
                    .padding(horizontal = horizontalPadding)
                    .fillMaxWidth(),
                text = stringResource(
                    id = com.dorrarex.platform.components.myk.myksdk.R.string.platform__komponent__myksdk__innerUI_acceptTerms,
                ),
                textAlign = TextAlign.Center,
                style = PlatformTheme.typography.footnoteRegular,
            )
        }
    }
}

/**
 * The caller chooses only the message resource; both button labels are fixed string resources of
 * this module.
 */
@Composable
public fun AutoLoginErrorDialog(
    @StringRes messageId: Int,
    onDismiss: () -> Unit = {},
    onTryAgain: () -> Unit = {},
    onSkip: () -> Unit = {},
) {
    // Each dialog event calls its own callback: dismissal calls onDismiss, the unsecured button
    // calls onTryAgain and the cancel button calls onSkip.
    PlatformAlertDialog(
        message = stringResource(messageId),
        unsecuredButtonText = stringResource(id = R.string.platform__myk__auth__main__wizard_autologin_try_again),
        cancelButtonText = stringResource(id = R.string.platform__myk__auth__main__wizard_autologin_skip),
        onDismissRequest = { onDismiss() },
        unsecuredButtonAction = { onTryAgain() },
        cancelButtonAction = { onSkip() },
    )
}
