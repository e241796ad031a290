/*
 * Builds the auto-login step: AutoLoginScreen reads the store's state and turns user actions into
 * store intents, while InnerAutoLoginScreen only lays out the close button, icon, title, account
 * text and the sign-in and skip buttons from plain values. The component's two dialog slots are
 * rendered through the content lambda. AutoLoginErrorDialog is a separate dialog with try-again
 * and skip buttons.
 */
package com.dorrarex.platform.components.myk.auth.main.autologin.ui

import androidx.activity.compose.BackHandler
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.core.AutoLoginComponent
import app.core.BackClicked
import app.core.RetryClicked
import app.core.SkipClicked
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow
import com.dorrarex.platform.components.myk.auth.R
import com.dorrarex.platform.components.myk.auth.main.autologin.component.DefaultAutoLoginComponent
import com.dorrarex.platform.components.myk.auth.models.KlProduct
import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.KasperskyAlertDialog

/**
 * The auto-login step's screen (the decompiled fragments InnerAutoLoginHeader, InnerAutoLoginButtons
 * and InnerAutoLoginBodyContent in pending/ are its compiled lambdas): the account's icon, a title,
 * which app's account signs in, and the sign-in and skip buttons; its dialogs over it.
 */
@Composable
internal fun AutoLoginScreen(component: AutoLoginComponent, modifier: Modifier = Modifier) {
    // State is collected from the store's flow, so each new state recomposes the screen with the
    // latest email, product and close-button flag.
    val store = component.store
    val state by store.stateFlow.collectAsState()
    // System back sends the same BackClicked intent as the close button, so the store alone
    // decides what leaving means.
    BackHandler { store.accept(BackClicked) }
    // For an RssAutoLoginType the email comes from its registration data when that is non-null;
    // otherwise state.email is used, and null from both shows the text without an email.
    InnerAutoLoginScreen(
        modifier = modifier,
        email = (state.autoLoginType as? app.core.RssAutoLoginType)?.registrationData?.email ?: state.email,
        showCloseButton = state.showCloseButton,
        product = state.product,
        onCloseClicked = { store.accept(BackClicked) },
        onSignInClicked = { store.accept(RetryClicked) },
        onSkipClicked = { store.accept(SkipClicked) },
        content = {
            val dialog by (component as DefaultAutoLoginComponent).dialogSlot.subscribeAsState()
            dialog.child?.instance?.Render(Modifier)
            val autoLoginDialog by component.autoLoginDialogSlot.subscribeAsState()
            autoLoginDialog.child?.instance?.Render(Modifier)
        },
    )
}

/**
 * TopAppBar is an experimental Material 3 API, hence the opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun InnerAutoLoginScreen(
    modifier: Modifier = Modifier,
    email: String?,
    showCloseButton: Boolean,
    product: KlProduct?,
    onCloseClicked: () -> Unit = {},
    onSignInClicked: () -> Unit = {},
    onSkipClicked: () -> Unit = {},
    content: @Composable () -> Unit = {},
) {
    // The dialog slots are composed first, before the Scaffold; each slot renders its active
    // child, if any, and nothing when it is empty.
    content()
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            TopAppBar(title = {}, navigationIcon = {
                if (showCloseButton) IconButton(onClick = CloseButtonAction(onCloseClicked), modifier = Modifier.testTag("navigation_icon")) {
                    // The close icon exists only when showCloseButton is true; without it the top
                    // bar is empty and system back is the way out.
                    Icon(painterResource(R.drawable.close_24x24), stringResource(R.string.platform__myk__auth__main__close_screen))
                }
            })
        },
        bottomBar = {
            Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 20.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The sign-in button calls onSignInClicked, which AutoLoginScreen maps to
                // RetryClicked, not to a separate sign-in intent.
                Button(onClick = InnerSignInAction(onSignInClicked), modifier = Modifier.fillMaxWidth().testTag("quick_sing_in_button")) {
                    Text(stringResource(R.string.platform__myk__auth__main__autologin_sign_in_button))
                }
                // Skip calls onSkipClicked, mapped to SkipClicked; both buttons fill the width and
                // sit 8 dp apart in the bottom bar.
                OutlinedButton(onClick = InnerSkipAction(onSkipClicked), modifier = Modifier.fillMaxWidth().testTag("skip_button")) {
                    Text(stringResource(R.string.platform__myk__auth__main__autologin_skip_button))
                }
            }
        },
    ) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(horizontal = 24.dp).testTag("auto_login_screen"),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The 120 dp icon has no content description, so it is decorative for accessibility.
            Image(painterResource(R.drawable.platform__myk__auth__main__account_based_icon), null, Modifier.size(120.dp))
            Text(stringResource(R.string.platform__myk__auth__main__autologin_product_title), Modifier.padding(top = 24.dp).testTag("title"), textAlign = TextAlign.Center)
            // Which app's account: a null product is the security app of the maker's cloud (as the fragments pick it).
            val appName = stringResource(when (product) {
                // Only KlProduct.Kisa picks its own app name; every other product, and null, falls
                // to the second name.
                KlProduct.Kisa -> R.string.platform__myk__auth__main__autologin_app_kisa_name
                else -> R.string.platform__myk__auth__main__autologin_app_ksc_name
            })
            // With an email, appName and the email fill the string's two format arguments in that
            // order; with null, the generic text is shown and appName goes unused.
            val text = if (email != null) stringResource(R.string.platform__myk__auth__main__autologin_product_email_text, appName, email)
                else stringResource(R.string.platform__myk__auth__main__autologin_product_text)
            Text(text, Modifier.padding(top = 8.dp).testTag("quick_sign_in_text"), textAlign = TextAlign.Center)
        }
    }
}

/** The error dialog of a refused auto-login: try again, or skip to the other sign-ins. */
@Composable
fun AutoLoginErrorDialog(
    @StringRes titleDialogError: Int,
    onDismissRequest: () -> Unit = AutoLoginErrorDialogDefaultOnDismissRequest,
    onPositiveButtonClick: () -> Unit = AutoLoginErrorDialogDefaultOnPositiveClick,
    onNegativeButtonClick: () -> Unit = AutoLoginErrorDialogDefaultOnNegativeClick,
) {
    // titleDialogError becomes the dialog's message, not a title; the positive button is try again
    // and the negative is skip, and any omitted callback falls back to its shared default.
    KasperskyAlertDialog(
        message = stringResource(titleDialogError),
        positiveButton = stringResource(R.string.platform__myk__auth__main__wizard_autologin_try_again),
        negativeButton = stringResource(R.string.platform__myk__auth__main__wizard_autologin_skip),
        onDismissRequest = AutoLoginErrorDialogDismissRequestAction(onDismissRequest),
        onPositiveButtonClicked = AutoLoginErrorDialogPositiveClickAction(onPositiveButtonClick),
        onNegativeButtonClicked = AutoLoginErrorDialogNegativeClickAction(onNegativeButtonClick),
    )
}
