/*
 * Runs account sign-in, sign-up, token sign-in and unregistration against a repository and a
 * session repository, and turns native result codes into AuthState values. signIn and signUp run
 * under a mutex, store the login, credentials and creation options in fields, open a session if
 * needed, then run the auth step. continueWithCaptcha and continueWithSecretCode reuse those
 * stored fields, so they rely on an earlier signIn or signUp. Each session auth result goes
 * through processSignResult, which either signs in with the returned token or maps the result
 * code. A successful token or registration-data sign-in reports the license, saves the email and
 * clears the session.
 */
package com.dorrarex.platform.components.myk.core.domain.auth

import com.dorrarex.platform.components.myk.core.data.MykRepositoryImpl
import com.dorrarex.platform.components.myk.core.domain.models.CaptchaService
import com.dorrarex.platform.components.myk.core.domain.models.CaptchaServiceType
import com.dorrarex.platform.components.myk.core.domain.models.SessionMode
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.core.AccountCreationOptions
import app.core.AccountInfoRepository
import app.core.AuthComponentProvider
import app.core.AuthParams
import app.core.AuthResult
import app.core.AuthResultFactory
import app.core.AuthState2 as AuthState
import app.core.MykConnectedState
import app.core.CaptchaResult
import app.core.CaptchaServicesResult
import app.core.ComponentsMykCoreConfiguration
import app.core.LicenseInteropService
import app.core.Logger
import app.core.MykRepository
import app.core.MykSecretCodeOptions
import app.core.RegistrationData
import app.core.SecretCodeResult
import app.core.SessionRepository
import app.core.SessionResultsFactory
import app.core.defaultAccountCreationOptions
import app.core.isNetworkError
import app.core.resetSession

internal class MykConnectionInteractorImpl(
    private val mykRepository: MykRepository,
    private val mykSessionRepository: SessionRepository,
    configuration: ComponentsMykCoreConfiguration,
    private val mykAccountInfoRepository: AccountInfoRepository,
    private val licenseMykInteropInteractor: LicenseInteropService
) : AuthComponentProvider {

    /**
     * The cast requires mykRepository to be a MykRepositoryImpl at runtime; any other
     * MykRepository makes construction throw ClassCastException.
     */
    val events = (mykRepository as MykRepositoryImpl).stateFlow

    /**
     * login, credentials and routeParams hold the context of the latest signIn or signUp. They
     * start empty or default and are read again by the captcha continuation.
     */
    private var login = ""
    private var credentials = AuthParams(verificationData = "")
    private var routeParams = defaultAccountCreationOptions()
    /**
     * Serializes signIn, signUp, signInByRegistrationData and unregister. Kotlin's Mutex is not
     * reentrant, but signInByUisToken, reached from inside the lock through processSignResult,
     * does not take it, so it cannot deadlock.
     */
    private val mutex = Mutex()

    /**
     * Connected only while the repository's current state value is a MykConnectedState.
     */
    override fun isConnected(): Boolean = events.value is MykConnectedState

    override fun clearSession() {
        mykSessionRepository.resetSession()
    }

    override suspend fun checkAccountExistence(authParams: AuthParams): Result<ResultNative> {
        // true maps to OK and false to NotFound. A failed repository Result passes through
        // unchanged.
        return mykRepository.checkAccountExistence(authParams).map { exists -> if (exists) ResultNative.OK else ResultNative.NotFound }
    }

    private suspend fun continueMainRoutine(
        captchaResponse: String?,
        captchaServiceType: CaptchaServiceType?,
        secretCode: AuthParams?
    ): Result<AuthState> {
        // The captcha branch wins when both captcha arguments are non-null. The public callers
        // each fill exactly one path.
        val result = when {
            captchaResponse != null && captchaServiceType != null -> {
                // Replays the stored login, credentials and options from the last signIn or
                // signUp, plus the captcha answer.
                mykSessionRepository.processAuthWithCaptcha(
                    login = login,
                    authParams = credentials,
                    routeParams = routeParams,
                    captchaResponse = captchaResponse,
                    captchaServiceType = captchaServiceType
                )
            }

            secretCode != null -> {
                mykSessionRepository.processAuthWithSecretCode(secretCode)
            }

            else -> null
        }
        // A null repository result gives a failure with UnknownError rather than a state.
        return result?.let {
            Result.success(processSignResult(it, login))
        } ?: Result.failure(UnknownError())
    }

    override suspend fun continueWithCaptcha(
        captchaResponse: String,
        captchaServiceType: CaptchaServiceType
    ): Result<AuthState> {
        return continueMainRoutine(captchaResponse, captchaServiceType, null)
    }

    override suspend fun continueWithSecretCode(secretCode: AuthParams): Result<AuthState> {
        return continueMainRoutine(null, null, secretCode)
    }

    override suspend fun createAccountWithUisToken(
        authParams: AuthParams,
        accountCreationOptions: AccountCreationOptions
    ): Result<AuthState> {
        // Wraps any mapped state, error states included, in success. Unlike signInByUisToken, it
        // does not run the completion steps on Success.
        val result = mykRepository.createAccountWithUisToken(authParams, accountCreationOptions)
        return Result.success(createResult(result, null, null))
    }

    /**
     * Maps a [ResultNative] to the matching [AuthState]
     */
    private suspend fun createResult(
        result: ResultNative,
        captchaServices: List<CaptchaService>?,
        secretCodeOptions: MykSecretCodeOptions?
    ): AuthState = when {
        // Branches are checked top to bottom, so the first match wins. For example,
        // WantedSecretCode with non-null options becomes SecretCodeRequiredState(options)
        // directly, while WantedSecretCode without options falls to the next branch and renews the
        // code.
        result == ResultNative.OK -> AuthState.Success

        result == ResultNative.PasswordNotStrong -> AuthState.PasswordNotStrong

        result == ResultNative.PasswordBlacklisted -> AuthState.PasswordBlacklisted

        result == ResultNative.WrongCaptchaResponse -> AuthState.WrongCaptchaResponse

        // Network errors are tested before the remaining specific codes, so any code
        // isNetworkError accepts that is not one of the four above becomes NetworkError.
        result.isNetworkError() -> AuthState.NetworkError

        // CaptchaRequired may need extra lookups in the session when no services came with the
        // result.
        result == ResultNative.CaptchaRequired -> createResultByCaptcha(captchaServices)

        result == ResultNative.EmailAlreadyExist -> AuthState.EmailAlreadyExist

        result == ResultNative.WantedSecretCode && secretCodeOptions != null -> {
            AuthState.SecretCodeRequiredState(secretCodeOptions)
        }

        result == ResultNative.WantedSecretCode -> {
            createResultBySecretCode()
        }

        // Several malformed-input and bad-token codes all collapse into one state.
        result == ResultNative.InvalidRegistrationData ||
                result == ResultNative.BadRequest ||
                result == ResultNative.BadToken ||
                result == ResultNative.BadUisToken -> {
            AuthState.InvalidRegistrationData
        }

        result == ResultNative.WrongSecretCode -> AuthState.WrongSecretCode

        result == ResultNative.SecretCodeAttemptsExceeded -> {
            AuthState.SecretCodeAttemptsExceeded
        }

        result == ResultNative.SecretCodeExpired -> AuthState.SecretCodeExpired

        result == ResultNative.OperationCanceled -> AuthState.OperationCancelled

        result == ResultNative.InvalidPeerCertificate ||
                result == ResultNative.InvalidSslCertificatesPath -> {
            AuthState.InvalidCertificate
        }

        // Only Unexpected also resets the session. Every other unknown code just carries its
        // numeric code in ErrorState.
        result == ResultNative.Unexpected -> {
            clearSession()
            AuthState.ErrorState(result.code)
        }

        else -> AuthState.ErrorState(result.code)
    }

    private suspend fun createResultByCaptcha(
        captchaServices: List<CaptchaService>?
    ): AuthState {
        // Services passed in are used as they are. Otherwise the list is rebuilt from whichever
        // session matches the current mode, together with that session's encoded captcha image.
        return if (!captchaServices.isNullOrEmpty()) {
            Logger.d(TAG, "Captcha Required, services provided $captchaServices")
            AuthState.NeedCaptcha(captchaServices = captchaServices)
        } else {
            val updatedServices = when (mykSessionRepository.getCurrentMode()) {
                SessionMode.SIGN_IN -> {
                    mykSessionRepository.getSignInSession()?.let { session ->
                        session.captchaServices?.let {
                            SessionResultsFactory.createCaptchaServices(
                                captchaServices = it,
                                captchaEncodedImage = session.captcha
                            )
                        }
                    }
                }

                SessionMode.SIGN_UP -> {
                    mykSessionRepository.getSignUpSession()?.let { session ->
                        session.captchaServices?.let {
                            SessionResultsFactory.createCaptchaServices(
                                captchaServices = it,
                                captchaEncodedImage = session.captcha
                            )
                        }
                    }
                }

                // These modes keep no captcha services, so they always end in CaptchaUnavailable.
                SessionMode.ACCOUNT_EXISTENCE,
                SessionMode.UNKNOWN -> null
            }
            // A null or empty rebuilt list becomes CaptchaServicesError with the InvalidState
            // code, which the fold below turns into CaptchaUnavailable.
            val result: Result<CaptchaServicesResult> = if (!updatedServices.isNullOrEmpty()) {
                Result.success(CaptchaServicesResult.CaptchaServicesSuccess(updatedServices))
            } else {
                Result.success(CaptchaServicesResult.CaptchaServicesError(ResultNative.InvalidState.code))
            }
            Logger.d(TAG, "Captcha Required, no services provided, new result $result")

            result.fold(
                onSuccess = { servicesResult ->
                    when (servicesResult) {
                        is CaptchaServicesResult.CaptchaServicesSuccess -> {
                            AuthState.NeedCaptcha(
                                captchaServices = servicesResult.captchaServices
                            )
                        }

                        is CaptchaServicesResult.CaptchaServicesError -> AuthState.CaptchaUnavailable
                    }
                },
                onFailure = { _ ->
                    AuthState.CaptchaUnavailable
                }
            )
        }
    }

    private suspend fun createResultBySecretCode(): AuthState {
        // Either a failed renewal or a SecretCodeError yields UnknownSecretCode. Only a renewed
        // code produces a state carrying its options.
        return mykSessionRepository.renewSecretCode().fold(
            onSuccess = { result ->
                when (result) {
                    is SecretCodeResult.SecretCodeError -> AuthState.UnknownSecretCode
                    is SecretCodeResult.SecretCodeRenewed -> {
                        AuthState.SecretCodeRequiredState(result.secretCodeOptions)
                    }
                }
            },
            onFailure = { _ ->
                AuthState.UnknownSecretCode
            }
        )
    }

    /**
     * After a successful sign-in, reports the license, then stores the email, then drops the
     * session state.
     */
    private suspend fun processAuthCompleted(email: String) {
        licenseMykInteropInteractor.reportCurrentLicense()
        mykAccountInfoRepository.saveEmail(email)
        clearSession()
    }

    /**
     * When the auth result carries verification data, the token sign-in decides the state.
     * signInByUisToken always returns success here, so createResult runs only when that data is
     * empty. For example, resultCode CaptchaRequired with empty data leads to the captcha
     * handling.
     */
    private suspend fun processSignResult(
        result: AuthResult,
        login: String
    ): AuthState = (
            if (result.credentials.verificationData.isEmpty()) {
                null
            } else {
                signInByUisToken(result.credentials, login).getOrNull()
            }
            ) ?: createResult(
        result.resultCode,
        captchaServices = result.captchaServices,
        secretCodeOptions = result.secretCodeOptions
    )

    /**
     * Pass-through to registerMainRoutineCore with the same arguments.
     */
    private suspend fun registerMainRoutine(
        login: String,
        authParams: AuthParams,
        mode: SessionMode,
        accountCreationOptions: AccountCreationOptions
    ): Result<AuthState> {
        return registerMainRoutineCore(
            login = login,
            authParams = authParams,
            mode = mode,
            accountCreationOptions = accountCreationOptions
        )
    }

    private suspend fun registerMainRoutineCore(
        login: String,
        authParams: AuthParams,
        mode: SessionMode,
        accountCreationOptions: AccountCreationOptions
    ): Result<AuthState> {
        // The context is stored before validation, so even rejected input replaces what the
        // continuation calls will later use.
        this.login = login
        this.credentials = authParams
        this.routeParams = accountCreationOptions
        // An empty login or empty verification data is rejected as InvalidRegistrationData without
        // contacting either repository.
        if (login.isEmpty() || authParams.verificationData.isEmpty()) {
            return Result.success(AuthState.InvalidRegistrationData)
        } else {
            val authResult = mykSessionRepository.createSessionIfNeeded(
                sessionMode = mode,
                login = login
            ).let {
                // If opening the session does not return OK, its code becomes the auth result
                // directly. CaptchaRequired also carries the captcha image, and processAuth is
                // skipped.
                if (it.resultCode != ResultNative.OK) {
                    when (it.resultCode) {
                        ResultNative.CaptchaRequired -> AuthResultFactory.createWithCaptcha(
                            it.resultCode,
                            it.captchaServices,
                            it.captcha
                        )

                        else -> AuthResultFactory.create(
                            resultCode = it.resultCode,
                            captchaServices = it.captchaServices
                        )
                    }
                } else {
                    // Only runs once the session for this mode exists and returned OK.
                    mykSessionRepository.processAuth(this.login, credentials, accountCreationOptions)
                }
            }
            // A null auth result becomes a failure with UnknownError.
            return authResult?.let {
                Result.success(processSignResult(it, this.login))
            } ?: Result.failure(UnknownError())
        }

    }

    /**
     * Pass-through that renames sessionMode and routeParams for registerMainRoutine.
     */
    private suspend fun registerRoutine(
        login: String,
        authParams: AuthParams,
        sessionMode: SessionMode,
        routeParams: AccountCreationOptions
    ): Result<AuthState> {
        return this.registerMainRoutine(
            login = login,
            authParams = authParams,
            mode = sessionMode,
            accountCreationOptions = routeParams
        )
    }

    /**
     * Both renew calls go straight to the session repository without the mutex or any state
     * mapping.
     */
    override suspend fun renewCaptcha(): Result<CaptchaResult> = mykSessionRepository.renewCaptcha()

    override suspend fun renewSecretCode(): Result<SecretCodeResult> {
        return mykSessionRepository.renewSecretCode()
    }

    override suspend fun signIn(
        authParams: AuthParams,
        login: String
    ): Result<AuthState> {
        // Sign-in always uses the default account creation options.
        return mutex.withLock {
            registerRoutine(
                login = login,
                authParams = authParams,
                sessionMode = SessionMode.SIGN_IN,
                routeParams = defaultAccountCreationOptions()
            )
        }
    }

    override suspend fun signInByRegistrationData(registrationData: RegistrationData): Result<AuthState> {
        return mutex.withLock {
            // Both the email and the exchange data must be non-empty. Otherwise the call returns
            // InvalidRegistrationData without a repository call.
            if (registrationData.email.isEmpty() || registrationData.registrationExchangeData.isEmpty())
                return@withLock Result.success(AuthState.InvalidRegistrationData)
            mykRepository.signInByRegistrationData(registrationData).let {
                val state = createResult(it.resultCode, null, null)
                // Completion runs only on Success and stores the registration email.
                if (state == AuthState.Success) {
                    processAuthCompleted(registrationData.email)
                }
                Result.success(state)
            }
        }
    }

    override suspend fun signInByUisToken(
        authParams: AuthParams,
        login: String?
    ): Result<AuthState> {
        // Empty verification data is rejected before any repository call.
        if (authParams.verificationData.isEmpty())
            return Result.success(AuthState.InvalidRegistrationData)
        return mykRepository.signInByUisToken(authParams).let {
            val state = createResult(it.resultCode, null, null)
            if (state == AuthState.Success) {
                // A null login is stored as an empty email.
                processAuthCompleted(login ?: "")
            }
            Result.success(state)
        }
    }

    /** Signs in with the device token held in [authParams] */
    override suspend fun signInWithDeviceToken(authParams: AuthParams): Result<AuthState> {
        // Empty verification data is rejected; only that data string is passed to the repository.
        if (authParams.verificationData.isEmpty())
            return Result.success(AuthState.InvalidRegistrationData)
        return mykRepository.signInWithDeviceToken(authParams.verificationData).let {
            val state = createResult(it.resultCode, null, null)
            if (state == AuthState.Success) {
                // No login is known here, so completion stores an empty email.
                processAuthCompleted("")
            }
            Result.success(state)
        }
    }

    override suspend fun signUp(
        login: String,
        authParams: AuthParams,
        accountCreationOptions: AccountCreationOptions
    ): Result<AuthState> {
        // Sign-up passes the caller's creation options, which are also kept for a later captcha
        // continuation.
        return mutex.withLock {
            registerRoutine(
                login = login,
                authParams = authParams,
                sessionMode = SessionMode.SIGN_UP,
                routeParams = accountCreationOptions
            )
        }
    }

    /**
     * The repository call runs outside runCatching, so any exception from it propagates. Only the
     * local cleanup is turned into a Result.
     */
    override suspend fun unregister(): Result<Unit> = mutex.withLock{
        mykRepository.unregister()
        runCatching {
            clearSession()
            // Saving an empty string replaces the stored email after unregistration.
            mykAccountInfoRepository.saveEmail("")
        }
    }

    companion object {
        /**
         * The log tag is the simple class name, or empty when none is available.
         */
        private val TAG = MykConnectionInteractorImpl::class.simpleName.orEmpty()
    }
}
