/*
 * Drives the sign-up step of a wizard by turning screen actions and user intents into state
 * messages (dispatch) and one-off events (publish), with network work run in coroutines on the
 * inherited scope. A submit stores the input in pendingSignUp, generates a random password and
 * calls the connection interactor. The resulting auth state goes through processAuthResult, which
 * can finish the wizard, show an error dialog or start a captcha chain. Captcha services are tried
 * in list order, and the current one is kept in state so that a failure moves on to the next one.
 * Running out of services clears the session.
 */
package com.dorrarex.platform.components.myk.auth.main.signup.ui

import com.hcaptcha.sdk.HCaptchaError
import com.dorrarex.petka.domain.analytics.myk.MyKAnalyticsSender
import com.dorrarex.platform.components.myk.auth.dependencies.MykWizardAnalyticsInteractor.MykAuthErrorType
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.BadCertificate
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.ConnectingToMyk
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.CreatingMyk
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.EmailAlreadyExists
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.NoConnection
import com.dorrarex.platform.components.myk.auth.models.MykNavWizardResult
import com.dorrarex.platform.components.myk.auth.presentation.R
import com.dorrarex.platform.components.myk.core.domain.models.CaptchaServiceType
import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.ErrorDialogAction
import app.core.AgreementClicked
import app.core.AgreementInteractor
import app.core.AuthState2
import app.core.BadCertificateState
import app.core.BaseExecutor
import app.core.CaptchaCancelled
import app.core.CaptchaConfirmIntent
import com.dorrarex.platform.components.myk.core.domain.models.CaptchaService
import app.core.DialogEvent2
import app.core.DialogEvent3
import app.core.EmailAlreadyExistsClicked
import app.core.EmailAlreadyExistsState
import app.core.EmailChanged2
import app.core.ErrorCodeState
import app.core.ExecutorAction
import app.core.FinishWizardAction
import app.core.HCaptchaErrorReceived2
import app.core.HCaptchaService
import app.core.ImageCaptchaService
import app.core.LoadingChanged
import app.core.Logger
import app.core.MykAuthErrorDialogTypeUnknown
import app.core.MykAuthSuccessDialogType
import app.core.MykConnectionInteractor
import app.core.MykRegionInteractor
import app.core.MykWizardStateHolder
import app.core.NavigateToOtherService
import app.core.NavigateToSignIn
import app.core.NeedCaptcha
import app.core.NoConnectionState
import app.core.OnActionClicked2
import app.core.OnScreenShown
import app.core.OpenAgreement
import app.core.OtherServiceClicked
import app.core.Password
import app.core.PasswordCharacters
import app.core.Region2
import app.core.RegionMapper2
import app.core.RegionsSuccess
import app.core.ResetCaptcha
import app.core.SetCaptchaService
import app.core.SetEmail
import app.core.SetSelectedRegion
import app.core.ShowAuthDialogAction
import app.core.ShowAuthErrorAction
import app.core.ShowHCaptcha
import app.core.ShowImageCaptcha
import app.core.ShowTitleError
import app.core.HaveAccountClicked as SignInClicked
import app.core.SignUpArgs
import app.core.State
import app.core.SubmitSignUpIntent
import app.core.SignedIn as SuccessState
import app.core.TAG
import app.core.WizardAnalyticsInteractor
import app.core.WizardAnalyticsInteractorImpl
import app.core.defaultAccountCreationOptions
import app.core.errorMessageRes
import java.security.SecureRandom
import kotlin.math.ln
import kotlin.random.asKotlinRandom
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class MykSignUpExecutor(
    private val mykConnectionInteractor: MykConnectionInteractor,
    private val mykAgreementInteractor: AgreementInteractor,
    private val mykWizardStateHolder: MykWizardStateHolder,
    private val mykRegionInteractor: MykRegionInteractor,
    private val mapper: RegionMapper2,
    private val mykWizardAnalyticsInteractor: WizardAnalyticsInteractor,
    private val args: SignUpArgs,
) : BaseExecutor<DialogEvent3, ExecutorAction, State, Any, DialogEvent2>() {

    /**
     * Email, region and news flag from the latest submit, set before the network call so TryAgain
     * repeats the same input; while it is still null, TryAgain does nothing.
     */
    var pendingSignUp: Triple<String, Region2?, Boolean>? = null

    override fun executeAction(action: ExecutorAction) {
        Logger.debug(TAG, "executeAction() action = $action")
        when (action) {
            is OnScreenShown -> {
                // Regions are fetched only when no region was preselected; the launched coroutine
                // then stays in proceedRegionFetch for as long as the holder's flow keeps it
                // collecting.
                if (!action.isRegionPreselected) scope.launch { proceedRegionFetch() }
            }
            else -> Unit
        }
    }

    override fun executeIntent(intent: DialogEvent3) {
        Logger.debug(TAG, "executeIntent() intent = $intent")
        when (intent) {
            SignInClicked -> publish(NavigateToSignIn)
            OtherServiceClicked -> publish(NavigateToOtherService)

            is SubmitSignUpIntent -> scope.launch {
                proceedSignUp(intent.email, intent.region, intent.receiveNews)
            }

            is OnActionClicked2 -> when (intent.action) {
                // Retries with the stored triple, so the region and news flag match the failed
                // attempt rather than the current form.
                ErrorDialogAction.TryAgain ->
                    pendingSignUp?.let { signUp ->
                        scope.launch { proceedSignUp(signUp.first, signUp.second, signUp.third) }
                    }

                ErrorDialogAction.OpenSignIn -> publish(NavigateToSignIn)
                else -> Unit
            }

            AgreementClicked -> publish(OpenAgreement)

            EmailAlreadyExistsClicked ->
                publish(ShowAuthErrorAction(EmailAlreadyExists))

            is EmailChanged2 -> dispatch(SetEmail(intent.email))

            is HCaptchaErrorReceived2 -> {
                val error = intent.error
                Logger.info(TAG, "HCaptcha error: $error")
                when (error) {
                    // Closing the challenge is handled like a cancel: captcha state is reset and
                    // the server session cleared, with no error dialog.
                    HCaptchaError.CHALLENGE_CLOSED -> {
                        dispatch(ResetCaptcha)
                        mykConnectionInteractor.clearSession()
                    }

                    // For these failures the next service is taken from the list kept in state; if
                    // state holds no list, nothing happens.
                    HCaptchaError.CHALLENGE_ERROR,
                    HCaptchaError.INTERNAL_ERROR,
                    HCaptchaError.INVALID_CUSTOM_THEME,
                    HCaptchaError.ERROR,
                    HCaptchaError.NETWORK_ERROR -> {
                        state().captchaServices?.let { tryNextCaptchaService(it) }
                    }

                    // These errors end the captcha attempt entirely: reset, session cleared and a
                    // generic error dialog with code -1 and flag false.
                    HCaptchaError.TOKEN_TIMEOUT,
                    HCaptchaError.SESSION_TIMEOUT,
                    HCaptchaError.INSECURE_HTTP_REQUEST_ERROR,
                    HCaptchaError.RATE_LIMITED,
                    HCaptchaError.INVALID_DATA -> {
                        dispatch(ResetCaptcha)
                        mykConnectionInteractor.clearSession()
                        publish(ShowAuthErrorAction(MykAuthErrorDialogTypeUnknown(-1, false)))
                    }

                    else -> Unit
                }
            }

            is CaptchaConfirmIntent -> scope.launch { onConfirmHCaptcha(intent.token) }

            // Same handling as CHALLENGE_CLOSED, so dismissing either captcha kind leaves no
            // session behind.
            CaptchaCancelled -> {
                dispatch(ResetCaptcha)
                mykConnectionInteractor.clearSession()
            }
        }
    }

    /**
     * Sends the hCaptcha token to the server with the progress dialog shown, and hides the dialog
     * before either branch runs; a successful reply goes through the same result handling as
     * sign-up, so another NeedCaptcha can move the chain further.
     */
    private suspend fun onConfirmHCaptcha(token: String) {
        publish(ShowAuthDialogAction(ConnectingToMyk))
        val result = mykConnectionInteractor.confirmCaptcha(token, CaptchaServiceType.HCaptcha)
        publish(ShowAuthDialogAction(null))
        result
            .onSuccess { processAuthResult(it) }
            .onFailure { error ->
                Logger.error(TAG, "onConfirmHCaptcha error: ", error)
                publish(ShowAuthErrorAction(MykAuthErrorDialogTypeUnknown(-1, false)))
            }
    }

    /**
     * The loading flag covers only the fetch; a failed fetch returns early, so the collector below
     * is never started.
     */
    private suspend fun proceedRegionFetch() {
        dispatch(LoadingChanged(true))
        val result = mykRegionInteractor.fetchRegions()
        dispatch(LoadingChanged(false))
        val regions = result.getOrElse { return }
        // A result other than RegionsSuccess skips the automatic match but still reaches the
        // collector.
        if (regions is RegionsSuccess) {
            val region = mapper.findMatchingRegion(mapper.buildRegionItems(regions.regions))
            if (region != null) {
                dispatch(SetSelectedRegion(region))
            }
        }
        // Suspends while the holder's flow emits, dispatching every non-null region chosen
        // elsewhere in the wizard; null values are ignored.
        mykWizardStateHolder.selectedRegion.collect { region ->
            if (region != null) dispatch(SetSelectedRegion(region))
        }
    }

    private suspend fun proceedSignUp(email: String, region: Region2?, receiveNews: Boolean) {
        Logger.debug(
            TAG,
            "proceedSignUp() email = $email, region = $region, preselectedRegion = ${args.preselectedRegion}" +
                " receiveNews=$receiveNews"
        )
        publish(ShowAuthDialogAction(CreatingMyk))
        // Agreements are accepted before the account request, matching isTermsAccepted = true in
        // the options below.
        mykAgreementInteractor.acceptAgreements()
        pendingSignUp = Triple(email, region, receiveNews)

        // Builds a 12-character password by taking characters from each group in turn,
        // regenerating it until its entropy score reaches 4.2
        val random = SecureRandom().asKotlinRandom()
        var passwordChars: List<Char>
        do {
            passwordChars = buildList<Char> {
                // Groups are visited in the same order on each pass and the break stops at exactly
                // 12; for example, with five groups the first two contribute three characters and
                // the rest two.
                while (size < 12) {
                    for (group in PasswordCharacters.groups) {
                        add(group.random(random))
                        if (size >= 12) break
                    }
                }
            }.shuffled(random)
            // Counts occurrences of each character, used below as its frequency out of 12.
            val counts = buildMap<Char, Int> {
                for (char in passwordChars) {
                    put(char, (get(char) ?: 0) + 1)
                }
            }
            var entropy = 0.0
            // Adds -p·log2(p) once per position, so a character seen k times counts k times;
            // twelve distinct characters give 12 × (1/12)·log2 12 ≈ 3.58, below 4.2, so the loop
            // repeats, while three pairs plus six singles give about 2.58 + 1.79 ≈ 4.38 and pass.
            for (char in passwordChars) {
                val frequency = counts[char]!!.toDouble() / passwordChars.size
                entropy -= ln(frequency) * frequency / ln(2.0)
            }
        } while (entropy < 4.2)

        val password = Password(passwordChars.joinToString(""))
        // A preselected region from args takes precedence over the submitted one; if both are
        // null, the !! throws a NullPointerException inside the launched coroutine.
        val options = defaultAccountCreationOptions().copy(
            locale = args.preselectedRegion?.locale ?: region!!.locale,
            countryCode = args.preselectedRegion?.countryCode ?: region!!.countryCode,
            isReceiveNews = receiveNews,
            isTermsAccepted = true,
            isRegionSelected = true,
            isPasswordGenerated = true,
        )
        val result = mykConnectionInteractor.signUp(email, password, options)
        // The creating dialog is hidden whether the call succeeded or failed.
        publish(ShowAuthDialogAction(null))
        result
            .onSuccess {
                Logger.info(TAG, "sign up result: $it")
                processAuthResult(it)
            }
            .onFailure {
                // Only a failed call lands here; server-side outcomes such as an existing email
                // arrive as success results and go through processAuthResult.
                mykWizardAnalyticsInteractor.onAuthError(MykAuthErrorType.SignUp)
                publish(ShowAuthErrorAction(MykAuthErrorDialogTypeUnknown(-1, false)))
            }
    }

    // Switches to the captcha service after the current one; with none left the session is dropped
    private fun tryNextCaptchaService(services: List<CaptchaService>) {
        val current = state().currentCaptchaService
        // With no current service the first entry is chosen; callers coming from processAuthResult
        // pass a non-empty list, which first() requires.
        val next = if (current == null) {
            services.first()
        } else {
            // For a list [A, B], current A gives B and current B gives null; a current service
            // missing from the list makes indexOf return -1, which picks the first entry again.
            services.getOrNull(services.indexOf(current) + 1)
        }
        when (next) {
            is HCaptchaService -> {
                dispatch(SetCaptchaService(next, services))
                publish(ShowHCaptcha(next.siteKey))
            }

            is ImageCaptchaService -> {
                // The image is put into the shared wizard holder before ShowImageCaptcha is
                // published.
                mykWizardStateHolder.captchaImage = next.image
                dispatch(SetCaptchaService(next, services))
                publish(ShowImageCaptcha)
            }

            null -> {
                dispatch(ResetCaptcha)
                mykConnectionInteractor.clearSession()
                publish(ShowAuthErrorAction(MykAuthErrorDialogTypeUnknown(-1, false)))
            }

            else -> Unit
        }
    }

    /**
     * Maps an auth state to UI. Results other than NeedCaptcha and success are reported to
     * analytics first, which casts the interactor to WizardAnalyticsInteractorImpl and throws
     * ClassCastException if another implementation is injected.
     */
    private suspend fun processAuthResult(result: AuthState2) {
        val needCaptcha = result is NeedCaptcha
        if (!(needCaptcha || result == SuccessState)) {
            val analytics = mykWizardAnalyticsInteractor as WizardAnalyticsInteractorImpl
            analytics.onAuthError(MykAuthErrorType.SignUp)
            (analytics.analyticsSender.get() as MyKAnalyticsSender).trackAuthResult(result)
        }
        when {
            result == SuccessState -> {
                publish(ShowAuthDialogAction(MykAuthSuccessDialogType(true)))
                // The success dialog stays up for two seconds. Then analytics is sent, the shared
                // wizard state is cleared and the wizard finishes with SignedIn.
                delay(2000L)
                publish(ShowAuthDialogAction(null))
                val analytics = mykWizardAnalyticsInteractor as WizardAnalyticsInteractorImpl
                (analytics.analyticsSender.get() as MyKAnalyticsSender).trackSignUpSuccess()
                mykWizardStateHolder.clear()
                publish(FinishWizardAction(MykNavWizardResult.SignedIn))
            }

            result == NoConnectionState -> publish(ShowAuthErrorAction(NoConnection))

            result == EmailAlreadyExistsState -> publish(ShowAuthErrorAction(EmailAlreadyExists))

            // The server code is passed with flag true, whereas local failures elsewhere use -1
            // with false.
            result is ErrorCodeState ->
                publish(ShowAuthErrorAction(MykAuthErrorDialogTypeUnknown(result.code, true)))

            result == BadCertificateState -> publish(ShowAuthErrorAction(BadCertificate))

            result is NeedCaptcha -> {
                // An empty service list cannot start a chain, so a title error is shown from the
                // result's message resource or the general sign-in error.
                if (result.services.isNotEmpty()) {
                    Logger.info(TAG, "next captcha service from ${result.services}")
                    tryNextCaptchaService(result.services)
                } else {
                    dispatch(
                        ShowTitleError(
                            result.errorMessageRes()
                                ?: R.string.platform__myk__auth__main__wizard_ucp_sign_in_general_error
                        )
                    )
                }
            }

            else -> dispatch(
                ShowTitleError(
                    result.errorMessageRes()
                        ?: R.string.platform__myk__auth__main__wizard_ucp_sign_in_general_error
                )
            )
        }
    }
}
