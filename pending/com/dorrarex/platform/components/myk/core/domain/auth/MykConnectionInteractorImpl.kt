/*
 * Coordinates account sign-in and registration on top of a repository, a session repository and an
 * account-info repository, adding checks and result mapping of its own. The email-and-password
 * existence check opens an account-existence session and maps native result codes to success,
 * error or captcha outcomes. It closes that session on success, a wrong captcha or any other
 * error, but leaves it open on every captcha-required path so the captcha can still be answered.
 * The deep-link path checks state and token, checks existence, may create an account, then signs
 * in with the same token-derived params. Activation-code sign-in runs under a mutex, and a
 * succeeded result runs the completion hook.
 */
package com.dorrarex.platform.components.myk.core.domain.auth

import android.graphics.Bitmap
import com.dorrarex.platform.components.myk.core.data.AccountInfoRepositoryImpl
import com.dorrarex.platform.components.myk.core.data.MykRepositoryImpl
import com.dorrarex.platform.components.myk.core.domain.models.MykAccountExistenceResult
import com.dorrarex.platform.components.myk.core.domain.models.SessionMode
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.core.AccountCreationOptions
import app.core.AccountExistenceCheckResult
import app.core.AccountExistenceError
import app.core.AccountExistenceResult
import app.core.AccountExistenceSuccess
import app.core.AuthParams
import app.core.AuthResult
import app.core.AuthSucceeded
import app.core.CaptchaFailure
import app.core.CaptchaRequired
import app.core.CaptchaSuccess
import app.core.EmptyActivationCode
import app.core.RegistrationData2
import app.core.SessionRepository

class MykConnectionInteractorImpl(
    private val mykRepository: MykRepositoryImpl,
    private val mykSessionRepository: SessionRepository,
    private val mykAccountInfoRepository: AccountInfoRepositoryImpl,
    private val routeParams: AccountCreationOptions
) {
    /**
     * Only signInByActivationCode takes this lock, so two activation attempts never overlap; the
     * other sign-in calls here run without it.
     */
    private val mutex = Mutex()

    suspend fun checkAccountExistence(authParams: AuthParams): Result<Boolean> =
        mykRepository.checkAccountExistence(authParams)

    suspend fun checkAccountExistence(
        email: String,
        password: String
    ): Result<AccountExistenceCheckResult> {

        //1. Create session and check account existence
        val res = mykSessionRepository
                .createAccountExistenceSession(email = email)

        // A failed session is handled like a failed existence check
        val accResult = if (res.resultCode != ResultNative.OK) {
            // Status is null, so the success branch below cannot match and the session's own
            // result code drives steps 2 to 4. For example, a session result of CaptchaRequired
            // with no captcha leads to step 5 and a captcha renewal.
            AccountExistenceResult(status = null, resultCode = res.resultCode, captcha = null)
        } else {
            mykSessionRepository
                    .checkAccountExistence(
                            accountEmail = email,
                            accountPassword = password,
                            captchaResponse = null
                    )
        }

        // Both conditions must hold; a status that arrives with a non-OK code falls through to the
        // error handling below.
        if (accResult.status != null && accResult.resultCode == ResultNative.OK) {
            mykSessionRepository.closeSession(SessionMode.ACCOUNT_EXISTENCE)
            return Result.success(AccountExistenceSuccess(accResult.status))
        }

        //2. Wrong captcha response
        if (accResult.resultCode == ResultNative.WrongCaptchaResponse) {
            mykSessionRepository.closeSession(SessionMode.ACCOUNT_EXISTENCE)
            return Result.success(AccountExistenceError(MykAccountExistenceResult.ResultCode.WrongCaptcha))
        }

        //3. Check captcha case
        if ((accResult.resultCode == ResultNative.CaptchaRequired) &&
                (accResult.captcha != null)) {
            // The session is not closed here, so the later captcha answer can use it.
            return Result.success(CaptchaRequired(captcha = accResult.captcha))
        }

        //4. Any other error
        if (accResult.resultCode != ResultNative.CaptchaRequired) {
            mykSessionRepository.closeSession(SessionMode.ACCOUNT_EXISTENCE)
            return Result.success(AccountExistenceError(MykAccountExistenceResult.ResultCode.GeneralError))
        } else {
            //5. Captcha is required but missing, so request a new one
            val captchaResult = renewCaptcha().getOrElse {
                // A failed renewal also leaves the session open and reports a captcha error rather
                // than a failure Result.
                return Result.success(AccountExistenceError(MykAccountExistenceResult.ResultCode.CaptchaGeneralError))
            }

            return when (captchaResult) {
                is CaptchaFailure -> Result.success(AccountExistenceError(MykAccountExistenceResult.ResultCode.CaptchaGeneralError))
                is CaptchaSuccess -> Result.success(CaptchaRequired(captcha = captchaResult.bitmap))
            }
        }
    }

    /**
     * The session mode is always ACCOUNT_EXISTENCE and the routeParams are the ones given to the
     * constructor, not per call.
     */
    suspend fun continueMainRoutine(
        email: String,
        authType: AuthType,
        authParams: AuthParams
    ) = registerMainRoutine(
            email = email,
            authParams = authParams,
            mode = SessionMode.ACCOUNT_EXISTENCE,
            routeParams = routeParams
    )

    /**
     * The result comes from the repository's createAuthResult with an OK code and neither captcha
     * nor secret code.
     */
    suspend fun continueWithCaptcha(
        text: String,
        captchaServiceType: AuthType,
    ): Result<AuthResult> = Result.success(createResultByCaptcha(captcha = null))

    suspend fun continueWithSecretCode(
        authParams: AuthParams
    ): Result<AuthResult> = Result.success(createResultBySecretCode())

    suspend fun createAccountWithUisToken(
        authParams: AuthParams,
        routeParams: AccountCreationOptions,
    ): Result<AuthResult> = mykRepository.createAccountWithUisToken(authParams, routeParams)

    /**
     * Takes the email from the first value emitted by the account-info flow and returns null when
     * the native layer has no exchange data.
     */
    suspend fun createRegistrationData(): RegistrationData2? {
        val email = mykAccountInfoRepository.accountInfo.first().email
        val wrapper = mykRepository.connectRepository.wrapper
        // Locks the wrapper object itself, so this native call cannot interleave with other code
        // that synchronizes on the same wrapper.
        val registrationExchangeData = synchronized(wrapper) {
            wrapper.getRegistrationExchangeDataNative()
        }
        return if (registrationExchangeData != null) {
            RegistrationData2(email, registrationExchangeData)
        } else {
            null
        }
    }

    private suspend fun createResult(
        errorCode: ResultNative,
        captcha: Bitmap?,
        secretCode: String?
    ): AuthResult = mykRepository.createAuthResult(errorCode, captcha, secretCode)

    private suspend fun createResultByCaptcha(captcha: Bitmap?) =
        createResult(errorCode = ResultNative.OK, captcha = captcha, secretCode = null)

    private suspend fun createResultBySecretCode() = createResult(
        errorCode = ResultNative.OK,
        captcha = null,
        secretCode = null
    )

    suspend fun handleDeepLink(
        uisToken: String?,
        state: String?,
        expectedState: String?
    ): Result<AuthResult> {
        // Two nulls count as equal; a mismatch such as "a" against "b" fails before the token is
        // even checked.
        if (state != expectedState) {
            return Result.failure(IllegalStateException("State does not match"))
        }
        if (uisToken == null) {
            return Result.failure(IllegalArgumentException("Token is missing"))
        }
        // The same prefixed segment is reused for the existence check, the account creation and
        // the sign-in.
        val segment = "KlUisTokenJwt:$uisToken"
        val existence = checkAccountExistence(AuthParams(segment))
        // Null email or name become empty strings before account creation.
        val creationOptions = routeParams.copy(
            email = routeParams.email ?: "",
            name = routeParams.name ?: ""
        )
        // No account for this token yet, so try to create one first
        if (existence.getOrNull() == false) {
            val created = createAccountWithUisToken(AuthParams(segment), creationOptions).getOrNull()
            // A creation result other than AuthSucceeded is returned as the answer; a failed
            // creation or a success falls through to sign-in.
            if (created != null && created != AuthSucceeded) {
                return Result.success(created)
            }
        }
        // The completion hook is not run here; callers can pass the result to processSignResult.
        return signInByUisToken(AuthParams(segment), null)
    }

    suspend fun processAuthCompleted(email: String?) {
        mykRepository.onAuthCompleted(email)
    }

    /**
     * Only AuthSucceeded triggers the completion hook, and the result is returned unchanged either
     * way.
     */
    suspend fun processSignResult(result: AuthResult, email: String?): AuthResult {
        if (result == AuthSucceeded) {
            processAuthCompleted(email)
        }
        return result
    }

    /**
     * Forwards to the overload that takes signMode, which in turn calls registerRoutine.
     */
    private suspend fun registerMainRoutine(
        email: String,
        authParams: AuthParams,
        mode: SessionMode,
        routeParams: AccountCreationOptions
    ) = registerMainRoutine(
        email = email, signMode = mode, authParams = authParams, routeParams = routeParams
    )

    private suspend fun registerMainRoutine(
        email: String,
        signMode: SessionMode,
        authParams: AuthParams,
        routeParams: AccountCreationOptions
    ) = registerRoutine(
        email = email, authParams = authParams, mode = signMode, routeParams = routeParams
    )

    /**
     * The session mode and route params reach the repository's register call exactly as passed in.
     */
    private suspend fun registerRoutine(
        email: String,
        authParams: AuthParams,
        mode: SessionMode,
        routeParams: AccountCreationOptions
    ) = mykRepository.register(
        email = email, authParams = authParams, mode = mode, routeParams = routeParams,
    )

    private suspend fun renewCaptcha() = mykSessionRepository.renewCaptcha()

    private suspend fun renewSecretCode() = mykSessionRepository.renewSecretCode()

    suspend fun sendProductState(productState: ProductState) =
        mykRepository.sendProductState(productState)

    private suspend fun signIn(
        authParams: AuthParams,
        authType: String?
    ) = signInByUisToken(authParams, authType)

    suspend fun signInByActivationCode(
        activationCode: String,
        email: String?
    ): Result<AuthResult> = mutex.withLock {
        // Empty input is answered inside the lock without any repository call.
        if (activationCode.isEmpty()) {
            return@withLock Result.success(EmptyActivationCode)
        }
        val activationResult = mykRepository.signInByActivationCode(activationCode)
        // The repository turns the native result code into an AuthResult, which is then compared
        // against AuthSucceeded.
        val authResult = createResult(activationResult.resultCode, null, null)
        if (authResult == AuthSucceeded) {
            processAuthCompleted(email)
        }
        Result.success(authResult)
    }

    private suspend fun signInByRegistrationData(registrationData: RegistrationData2) =
        mykRepository.signInByRegistrationData(registrationData)

    private suspend fun signInByUisToken(authParams: AuthParams, authType: String?) =
        mykRepository.signInByUisToken(
            authParams = authParams, authType = authType,
        )

    suspend fun signInWithDeviceToken(authParams: AuthParams) =
        mykRepository.signInWithDeviceToken(authParams)

    /**
     * Unlike continueMainRoutine, this uses the caller's routeParams instead of the constructor's,
     * with the same ACCOUNT_EXISTENCE mode.
     */
    suspend fun signUp(
        email: String,
        authParams: AuthParams,
        routeParams: AccountCreationOptions
    ) = registerRoutine(
        email = email, authParams = authParams, mode = SessionMode.ACCOUNT_EXISTENCE,
        routeParams  = routeParams
    )

    suspend fun unregister() = mykRepository.unregister()

}
