/*
 * Runs a Google sign-in through Credential Manager and turns the outcome into state updates and
 * analytics events on the interactor, which is treated as a GoogleLoginFlow. login() builds a
 * request with a single Google ID option and awaits the credential in a coroutine on the injected
 * scope. The coroutine then passes a returned credential to onCredentialRetrieved, or maps a
 * GetCredentialException to a GoogleErrorType. Both paths end by setting loginState to true.
 */
package com.dorrarex.platform.components.myk.auth.sso.google.impl

import android.app.Activity
import androidx.credentials.CredentialManager
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import app.core.AuthEventTracker
import kotlinx.coroutines.CoroutineScope
import app.core.CredentialHolder
import app.core.CredentialRequest
import app.core.GoogleCredentialOption
import app.core.GoogleIdTokenCredentialData
import app.core.GoogleIdTokenReceived
import app.core.GoogleInteractorLogTags
import app.core.GoogleLogTags
import app.core.GoogleLoginError
import app.core.GoogleLoginFlow
import app.core.GoogleLoginInProgress
import app.core.GoogleLoginInteractor
import app.core.GoogleLoginLauncher
import app.core.GoogleSsoSettings
import app.core.Logger2
import app.core.MultiModeHandler
import kotlinx.coroutines.launch
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.dorrarex.platform.components.myk.auth.sso.google.api.GoogleErrorType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class GoogleLoginLauncherImpl(
    private val interactor: GoogleLoginInteractor,
    private val googleSsoSettings: GoogleSsoSettings,
    private val coroutineScope: CoroutineScope
) : GoogleLoginLauncher {

    /**
     * Starts false and becomes true once an attempt ends, whether by error or by handling a
     * credential. This class never sets it back to false.
     */
    private val loginState = MutableStateFlow(false)
    override val loginStateFlow: StateFlow<Boolean> = loginState

    override fun login(activity: Activity) {
        Logger2.debug(GoogleLogTags.tag, "login()")
        val credentialManager = CredentialManager.create(activity)

        val options = buildList {
            add(
                GoogleCredentialOption(
                    // Web client ID of the Google Cloud project
                    serverClientId = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com",
                    autoSelectEnabled = false,
                    filterByAuthorizedAccounts = true
                )
            )
        }

        val request = CredentialRequest(options, null, false, null, false)
        // getCredential suspends while the system sheet is shown, so it runs in a coroutine and
        // login() returns at once. Only GetCredentialException is caught here, and other
        // exceptions leave the coroutine uncaught.
        coroutineScope.launch {
            try {
                // onLoginStarted is reported only after a credential comes back, so a cancelled or
                // failed request sends no start event.
                val result = credentialManager.getCredential(activity, request)
                ((interactor as GoogleLoginFlow).loginAnalytics as AuthEventTracker)
                    .onLoginStarted(GoogleLoginFlow.googleScheme)
                onCredentialRetrieved(result)
            } catch (e: GetCredentialException) {
                Logger2.debug(GoogleLogTags.tag, "handleFailure failed: $e")
                val flow = interactor as GoogleLoginFlow
                Logger2.debug(GoogleInteractorLogTags.tag, "onGoogleRespondError() $e")
                // A dismissed sheet arrives as GetCredentialCancellationException and maps to
                // Canceled. NoCredentialException, where no usable credential exists, maps to
                // NotStarted. Any other subtype becomes Other.
                val type = when (e) {
                    is GetCredentialCancellationException -> GoogleErrorType.Canceled
                    is NoCredentialException -> GoogleErrorType.NotStarted
                    else -> GoogleErrorType.Other
                }
                val analytics = flow.loginAnalytics as AuthEventTracker
                // A cancellation is tracked apart from a failure, and only failures carry the
                // type's name, for example "NotStarted".
                if (type == GoogleErrorType.Canceled) {
                    analytics.onLoginCanceled(GoogleLoginFlow.googleScheme)
                } else {
                    analytics.onLoginFailed(GoogleLoginFlow.googleScheme, type.name)
                }
                // The error is recorded on the interactor before loginState flips, so observers of
                // loginStateFlow see the attempt finish after the error state is set.
                flow.updateState(GoogleLoginError(type))
                loginState.value = true
            }
        }
    }

    /**
     * Accepts only a GoogleIdTokenCredentialData whose type string matches the Google ID token
     * type. It parses that credential's data bundle for the ID token and hands the token to the
     * interactor, after first moving the state to in-progress. Any other credential sets an Other
     * error.
     */
    private fun onCredentialRetrieved(response: CredentialHolder) {
        Logger2.debug(GoogleLogTags.tag, "handleSignIn finished successfully: $response")
        with(interactor as GoogleLoginFlow) {
            val tag = GoogleInteractorLogTags.tag
            Logger2.debug(tag, "onCredentialRetrieved() type: ${response.credential.type}")
            val credential = response.credential
            // Both checks must hold; a credential of the right class but a different type string
            // falls to the else branch.
            if (credential is GoogleIdTokenCredentialData &&
                credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
            ) {
                Logger2.debug(tag, "onCredentialRetrieved() ID token obtained")
                val analytics = loginAnalytics as AuthEventTracker
                analytics.onTokenObtained(GoogleLoginFlow.googleScheme)
                updateState(GoogleLoginInProgress)
                try {
                    // If the bundle cannot be parsed, GoogleIdTokenParsingException skips
                    // onIdTokenReceived and the success event and sets an Other error. By then
                    // onTokenObtained has already been reported.
                    val googleId = MultiModeHandler.fromBundle(credential.data)
                    onIdTokenReceived(GoogleIdTokenReceived(googleId.idToken))
                    analytics.onLoginSucceeded(GoogleLoginFlow.googleScheme)
                } catch (e: GoogleIdTokenParsingException) {
                    updateState(GoogleLoginError(GoogleErrorType.Other))
                    Logger2.error(
                        GoogleInteractorLogTags.tag,
                        "onCredentialRetrieved() Received an invalid google id token response",
                        e
                    )
                }
            } else {
                updateState(GoogleLoginError(GoogleErrorType.Other))
                Logger2.debug(
                    tag,
                    "onCredentialRetrieved() other type of credential (not ID token). Should not happen " +
                            CredentialHolder::class.simpleName
                )
            }
        }
        // Reached after every branch above completes normally, marking the attempt finished
        // whether a token was delivered or an error was set.
        loginState.value = true
    }
}
