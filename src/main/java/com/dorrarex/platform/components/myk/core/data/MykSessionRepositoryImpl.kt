/*
 * Tracks a current mode (sign-in, sign-up, account-existence check or unknown) and routes
 * repository calls to the session object held for that mode, each built over the native session
 * wrapper. createSessionIfNeeded is the entry point: it reuses a session when the requested mode
 * is already current and present. Otherwise smartCreateSession closes the conflicting sessions,
 * lets createAndSetSession build a new one through the wrapper, and makes the mode current only
 * when a session object was stored. The auth, captcha and secret-code methods then dispatch on
 * currentMode and return null or an InvalidState result when the mode or its session does not fit.
 * closeSession releases native sessions and resets the mode, so callers follow a create, use,
 * close order over the three nullable session fields and currentMode that all methods share.
 */
package com.dorrarex.platform.components.myk.core.data

import app.core.AccountCreationOptions
import app.core.AccountExistenceCheckResult
import app.core.AccountExistenceSessionHolder
import app.core.AuthErrorType
import app.core.AuthParams
import app.core.AuthResult2
import app.core.CaptchaFailure
import app.core.CaptchaResult
import app.core.CaptchaScreenState
import app.core.SecretCodeResult
import com.dorrarex.platform.wrappers.myk.core.models.CaptchaServiceInternalNative
import app.core.CaptchaServicesState
import app.core.CodeErrorType
import app.core.ComponentsMykCoreConfiguration
import app.core.ErrorFailure
import app.core.Logger2
import app.core.MykCreateSession
import app.core.NativeResultFailure
import app.core.SessionRepository
import app.core.SignInSession
import app.core.SignUpSession
import com.dorrarex.platform.components.myk.core.domain.models.CaptchaServiceType
import com.dorrarex.platform.components.myk.core.domain.models.SessionMode
import com.dorrarex.platform.wrappers.myk.core.models.CaptchaServiceTypeNative
import com.dorrarex.platform.wrappers.myk.core.session.MykSessionWrapper
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative

/**
 * Session objects are stored only by createAndSetSession and dropped only by closeSession; every
 * other method just reads them.
 */
internal class MykSessionRepositoryImpl(
    private val sessionNative: MykSessionWrapper,
    private val configuration: ComponentsMykCoreConfiguration,
) : SessionRepository {

    /**
     * Holds createSignInSession's captchaSession, which is null when the wrapper returned no
     * native session; cleared by closeSession for SIGN_IN or null.
     */
    private var signInSession: SignInSession? = null
    /**
     * Same lifecycle as signInSession, filled from createSignUpSession.
     */
    private var signUpSession: SignUpSession? = null
    /**
     * Filled from createAccountExistenceSession's failureDetails, which carries the session object
     * when creation produced one.
     */
    private var accountExistenceSession: AccountExistenceSessionHolder? = null

    /**
     * Set to a real mode only in smartCreateSession and back to UNKNOWN only in closeSession;
     * before createSessionIfNeeded runs, auth calls see UNKNOWN and get null or InvalidState.
     */
    private var currentMode: SessionMode = SessionMode.UNKNOWN

    override fun getCurrentMode(): SessionMode = currentMode

    override fun getSignInSession(): SignInSession? = signInSession

    override fun getSignUpSession(): SignUpSession? = signUpSession

    /**
     * Проверка существования аккаунта.
     *
     * @param email Электронная почта для проверка существования аккаунта.
     * @param captcha Текст введенный пользователем с каптчи [renewCaptcha].
     * @param captchaServiceType Тип сервиса каптчи[renewCaptcha].
     *
     * @return [AccountExistenceCheckResult] – результат проверки существования аккаунта.
     */
    override suspend fun checkAccountExistence(
        email: String,
        captcha: String?,
        captchaServiceType: CaptchaServiceType?,
    ): AccountExistenceCheckResult {
        // The check only runs after createSessionIfNeeded(ACCOUNT_EXISTENCE, email) made this mode
        // current; any other mode returns InvalidState without a native call.
        if (currentMode != SessionMode.ACCOUNT_EXISTENCE) {
            return AccountExistenceCheckResult(
                resultCode = ResultNative.InvalidState,
            )
        }

        // Both values must be present for the captcha path; a captcha with a null service type,
        // for example, falls back to the plain check.
        if (captcha == null || captchaServiceType == null) {
            // A missing holder, as after closeSession or a failed creation, yields InvalidState
            // rather than an exception.
            return this.accountExistenceSession?.checkAccountExistence(email)
                ?: AccountExistenceCheckResult(
                    resultCode = ResultNative.InvalidState,
                )
        }

        return this.accountExistenceSession?.checkAccountExistenceWithCaptcha(
            email,
            captcha,
            captchaServiceType,
        )
            ?: AccountExistenceCheckResult(
                resultCode = ResultNative.InvalidState,
            )
    }

    /**
     * Закрытие сессии для входа/регистрации.
     *
     * @param [mode] – режим сессии[SessionMode] (у нас 3 местта: [SessionMode.SIGN_IN], [SessionMode.SIGN_UP] и [SessionMode.ACCOUNT_EXISTENCE]).
     */
    override fun closeSession(mode: SessionMode?) {
        // Closing any mode resets currentMode to UNKNOWN even when that mode was not current, so
        // after smartCreateSession closes a session no mode is current until a new one is stored.
        when (mode) {
            SessionMode.SIGN_IN -> {
                // The native session is closed before the reference is dropped; with no session
                // object the close is skipped but the field is still cleared.
                signInSession?.nativeSession?.close()
                signInSession = null
                currentMode = SessionMode.UNKNOWN
            }

            SessionMode.SIGN_UP -> {
                signUpSession?.nativeSession?.close()
                signUpSession = null
                currentMode = SessionMode.UNKNOWN
            }

            SessionMode.ACCOUNT_EXISTENCE -> {
                accountExistenceSession?.nativeSession?.close()
                accountExistenceSession = null
                currentMode = SessionMode.UNKNOWN
            }

            // A null mode closes all three sessions and resets the mode, whichever one was
            // current.
            null -> {
                Logger2.log(
                    "[Myk.Core]",
                    "MykSessionRepositoryImpl::closeSession closing Session $signInSession $signUpSession",
                )
                signInSession?.nativeSession?.close()
                signUpSession?.nativeSession?.close()
                accountExistenceSession?.nativeSession?.close()
                signUpSession = null
                signInSession = null
                accountExistenceSession = null
                currentMode = SessionMode.UNKNOWN
            }

            // UNKNOWN leaves every session and the mode untouched.
            SessionMode.UNKNOWN -> {}
        }
    }

    /**
     * Создать сессию для проверки существования почты.
     *
     * @param [email] – Электронная почта которую нужно проверить.
     *
     * @return [NativeResultFailure] – результат создания сессии.
     */
    private suspend fun createAccountExistenceSession(email: String): NativeResultFailure {
        val nativeSession = sessionNative.createAccountExistenceSession(email)

        // failureDetails carries the wrapped AccountExistenceSessionImpl when the wrapper produced
        // a native session and null otherwise, so storing it directly also records whether
        // creation succeeded.
        return NativeResultFailure(
            resultCode = nativeSession.result,
            failureDetails = nativeSession.session
                ?.let { session ->
                    AccountExistenceSessionImpl(
                        nativeSession = session,
                        configuration = configuration,
                    )
                },
        )
    }

    /**
     * Создать сессию для входа/регистрации.
     *
     * @param [mode] – режим сессии[SessionMode] (у нас 3 местта: [SessionMode.SIGN_IN], [SessionMode.SIGN_UP] и [SessionMode.ACCOUNT_EXISTENCE]).
     * @param [email] – Электронная почта, проверку которой нужно произвести.
     *
     * @return [MykCreateSession] – результат создания сессии.
     */
    private suspend fun createAndSetSession(mode: SessionMode, email: String?): MykCreateSession =
        when (mode) {
            SessionMode.SIGN_IN -> {
                val session = createSignInSession()
                // The field is assigned even when captchaSession is null, so a failed creation
                // leaves isSessionExists(SIGN_IN) false and smartCreateSession does not make
                // SIGN_IN current.
                signInSession = session.captchaSession
                MykCreateSession(
                    resultCode = session.resultCode,
                    captchaServices = session.captchaServices,
                )
            }

            SessionMode.SIGN_UP -> {
                val session = createSignUpSession()
                // Same rule as for sign-in: a null captchaSession leaves the field null.
                signUpSession = session.captchaSession
                MykCreateSession(
                    resultCode = session.resultCode,
                    captchaServices = session.captchaServices,
                )
            }
            SessionMode.ACCOUNT_EXISTENCE -> {
                // Without an email no native call is made and the field is not touched; the result
                // is GeneralError with a single text-image captcha entry, the same as for UNKNOWN
                // below.
                if (email != null) {
                    val session =
                        createAccountExistenceSession(email = email)
                    accountExistenceSession = session.failureDetails
                    // Account-existence sessions report no captcha services at creation, so the
                    // list is empty.
                    MykCreateSession(
                        resultCode = session.resultCode,
                        captchaServices = emptyList(),
                    )
                } else {
                    MykCreateSession(
                        resultCode = ResultNative.GeneralError,
                        captchaServices = listOf(
                            CaptchaServiceInternalNative(
                                type = CaptchaServiceTypeNative.TextImage.type,
                                hCaptchaSiteKey = null,
                            ),
                        ),
                    )
                }
            }
            else -> MykCreateSession(
                resultCode = ResultNative.GeneralError,
                captchaServices = listOf(
                    CaptchaServiceInternalNative(
                        type = CaptchaServiceTypeNative.TextImage.type,
                        hCaptchaSiteKey = null,
                    ),
                ),
            )
        }

    /**
     * Создать сессию для входа/регистрации, если она еще не создана или создать для другого режима(вход/регистрация).
     *
     * @param [mode] – режим сессии[SessionMode] (у нас 3 местта: [SessionMode.SIGN_IN], [SessionMode.SIGN_UP] и [SessionMode.ACCOUNT_EXISTENCE]).
     * @param [email] – Электронная почта, проверку которой нужно произвести.
     *
     * @return [MykCreateSession] – результат создания сессии.
     */
    override suspend fun createSessionIfNeeded(mode: SessionMode, email: String?): MykCreateSession {
        // Reuse when the requested mode is already current and its session exists; otherwise
        // switch through smartCreateSession.
        return when {
            // Reuse answers OK with the captcha services cached in the existing session object and
            // makes no native call; a second SIGN_IN request after a successful one returns the
            // same services.
            mode == currentMode && isSessionExists(mode) -> MykCreateSession(
                resultCode = ResultNative.OK,
                captchaServices = when (currentMode) {
                    SessionMode.SIGN_IN -> signInSession?.captchaServices
                        ?: emptyList()

                    SessionMode.SIGN_UP -> signUpSession?.captchaServices
                        ?: emptyList()

                    SessionMode.ACCOUNT_EXISTENCE -> emptyList()
                    SessionMode.UNKNOWN -> emptyList()
                },
            )

            mode == currentMode -> throw UnknownError("TODO REPLACE")

            else -> {
                when (mode) {
                    // Sign-in and sign-up name each other as otherMode, so switching to one closes
                    // the other's session first.
                    SessionMode.SIGN_IN -> smartCreateSession(
                        mode = SessionMode.SIGN_IN,
                        otherMode = SessionMode.SIGN_UP,
                        email = null,
                    )

                    SessionMode.SIGN_UP -> smartCreateSession(
                        mode = SessionMode.SIGN_UP,
                        otherMode = SessionMode.SIGN_IN,
                        email = null,
                    )

                    // For the account-existence check the session being left is whatever mode is
                    // current; with currentMode UNKNOWN nothing is closed because
                    // isSessionExists(UNKNOWN) is false.
                    SessionMode.ACCOUNT_EXISTENCE -> smartCreateSession(
                        mode = SessionMode.ACCOUNT_EXISTENCE,
                        otherMode = currentMode,
                        email = email,
                    )

                    else -> throw UnknownError("TODO REPLACE")
                }
            }
        }.also {
            Logger2.log("[Myk.Core]", "createSessionIfNeeded result: $it")
        }
    }

    /**
     * Создать сессию для входа.
     *
     * @return [CaptchaScreenState] – результат создания сессии.
     */
    private suspend fun createSignInSession(): CaptchaScreenState {
        // The wrapper returns the result code, captcha services, current captcha and an optional
        // native session in one object.
        val result = sessionNative.createSignInSession()
        Logger2.info("[Myk.Core]", "captcha services ${result.captchaServices}")
        // The session object is built only when a native session came back; the result code and
        // captcha services are passed on either way.
        return CaptchaScreenState(
            resultCode = result.resultCode,
            captchaServices = result.captchaServices,
            captchaSession = result.nativeSession?.let {
                SignInSessionImpl(
                    captcha = result.captcha,
                    captchaServices = result.captchaServices,
                    native = it,
                    configuration = configuration,
                )
            },
        )
    }

    /**
     * Создать сессию для регистрации.
     *
     * @return [CaptchaServicesState] – результат создания сессии.
     */
    private suspend fun createSignUpSession(): CaptchaServicesState {
        // Same construction as createSignInSession, producing a SignUpSessionImpl and without
        // logging the services.
        val result = sessionNative.createSignUpSession()
        return CaptchaServicesState(
            resultCode = result.resultCode,
            captchaServices = result.captchaServices,
            captchaSession = result.nativeSession?.let {
                SignUpSessionImpl(
                    captcha = result.captcha,
                    captchaServices = result.captchaServices,
                    native = it,
                    configuration = configuration,
                )
            },
        )
    }

    /**
     * Проверка существования сессии для входа/регистрации.
     *
     * @param [mode] – текущий режим работы (вход/выход).
     *
     * @return [Boolean] – результат проверки.
     */
    fun isSessionExists(mode: SessionMode): Boolean = when (mode) {
        // True only while the mode's session object is held; UNKNOWN never counts as having a
        // session.
        SessionMode.SIGN_IN -> signInSession != null
        SessionMode.SIGN_UP -> signUpSession != null
        SessionMode.ACCOUNT_EXISTENCE -> accountExistenceSession != null
        SessionMode.UNKNOWN -> false
    }.also {
        Logger2.log("[Myk.Core]", "isSessionExists result: $it")
    }

    /**
     * Продолжить авторизацию/аутентификацию.
     *
     * @param email Электронная почта.
     * @param authParams Параметры входа.
     * @param options Опции создания аккаунта/логина
     * @return [AuthResult2] – Общий шаблон результат аутентификации/авторизации.
     */
    override suspend fun processAuth(
        email: String,
        authParams: AuthParams,
        options: AccountCreationOptions,
    ): AuthResult2? {
        // Нужно чтобы проверить что передали правильный режим.
        val result = when (currentMode) {
            // Sign-in without captcha uses only email and authParams; options reach the native
            // call only in the sign-up branch.
            SessionMode.SIGN_IN -> signInSession?.signIn(
                authParams = authParams,
                email = email,
            )

            SessionMode.SIGN_UP -> signUpSession?.signUp(
                email = email,
                authParams = authParams,
                captcha = "",
                captchaServiceType = CaptchaServiceType.TextImage,
                options = options,
            )

            else -> {
                // Null covers both a mode outside sign-in/sign-up and a missing session object, so
                // the return value does not tell them apart.
                null
            }
        }
        Logger2.log("[Myk.Core]", "MykSessionRepositoryImpl::processAuth result: $result")
        return result
    }

    /**
     * Продолжить авторизацию/аутентификацию.
     *
     * @param [email] – Электронная почта.
     * @param [authParams] – Параметры входа.
     * @param options Опции создания аккаунта/логина
     * @param [captcha] – Текст введенный пользователем с каптчи [renewCaptcha].
     * @param [captchaServiceType] – Тип сервиса каптчи[renewCaptcha].
     *
     * @return [AuthResult2] – Общий шаблон результат аутентификации/авторизации с текстом ошибки.
     */
    override suspend fun processAuthWithCaptcha(
        email: String,
        authParams: AuthParams,
        options: AccountCreationOptions,
        captcha: String,
        captchaServiceType: CaptchaServiceType,
    ): AuthResult2? {
        // Нужно чтобы проверить что передали правильный режим.
        val result = when (currentMode) {
            // Same dispatch as processAuth, but here the caller's captcha answer and service type
            // reach both sign-in and sign-up.
            SessionMode.SIGN_IN -> signInSession?.signInWithCaptcha(
                email = email,
                authParams = authParams,
                captcha = captcha,
                captchaServiceType = captchaServiceType,
            )

            SessionMode.SIGN_UP -> signUpSession?.signUp(
                email = email,
                authParams = authParams,
                captcha = captcha,
                captchaServiceType = captchaServiceType,
                options = options,
            )

            else -> {
                null
            }
        }
        Logger2.log("[Myk.Core]", "MykSessionRepositoryImpl::processAuthWithCaptcha result: $result")
        return result
    }

    /**
     * Продолжить авторизацию/аутентификацию.
     *
     * @param [authParams] – Параметры входа.
     *
     * @return [AuthResult2] – Общий шаблон результат аутентификации/авторизации с текстом ошибки.
     */
    override suspend fun processAuthWithSecretCode(authParams: AuthParams): AuthResult2? {
        // Secret codes are handled only in sign-in mode; any other mode, or no sign-in session,
        // gives null.
        val result = if (currentMode == SessionMode.SIGN_IN) {
            signInSession?.signInWithSecretCode(authParams = authParams)
        } else {
            null
        }
        Logger2.log("[Myk.Core]", "MykSessionRepositoryImpl::processAuthWithSecretCode result: $result")
        return result
    }

    /**
     * Обновление каптчи.
     *
     * @return [Result] – результат обновления каптчи.
     */
    override suspend fun renewCaptcha(): Result<CaptchaResult> {
        return when (currentMode) {
            // Failures come back as Result.success wrapping a CaptchaFailure with the InvalidState
            // code, never Result.failure, so callers must inspect the value; in UNKNOWN mode, for
            // instance, they get success(CaptchaFailure(...)).
            SessionMode.SIGN_IN -> signInSession?.renewCaptcha() ?: Result.success(
                CaptchaFailure(AuthErrorType(ResultNative.InvalidState.code)),
            )
            SessionMode.SIGN_UP -> signUpSession?.renewCaptcha() ?: Result.success(
                CaptchaFailure(AuthErrorType(ResultNative.InvalidState.code)),
            )
            // Unlike the auth calls, account-existence mode can renew its captcha through its
            // holder.
            SessionMode.ACCOUNT_EXISTENCE -> accountExistenceSession?.renewCaptcha()
                ?: Result.success(
                    CaptchaFailure(AuthErrorType(ResultNative.InvalidState.code)),
                )
            SessionMode.UNKNOWN -> Result.success(
                CaptchaFailure(AuthErrorType(ResultNative.InvalidState.code)),
            )
        }.also {
            Logger2.log("[Myk.Core]", "MykSessionRepositoryImpl::renewCaptcha result: $it")
        }
    }

    /**
     * Обновление кода.
     *
     * @return [Result] – результат обновления кода.
     */
    override suspend fun renewSecretCode(): Result<SecretCodeResult> = when (currentMode) {
        // Only sign-in can renew a code; every other mode gets success wrapping ErrorFailure with
        // the InvalidState code, matching renewCaptcha's error style.
        SessionMode.SIGN_IN -> signInSession?.renewSecretCode()
            ?: Result.success(
                ErrorFailure(CodeErrorType(ResultNative.InvalidState.code)),
            )
        else -> Result.success(ErrorFailure(CodeErrorType(ResultNative.InvalidState.code)))
    }.also {
        Logger2.log("[Myk.Core]", "MykSessionRepositoryImpl::renewSecretCode result: $it")
    }

    /**
     * Закрывает существующие сессии обоих режимов и создаёт новую сессию для [mode].
     * Режим становится текущим, только если сессия действительно создана.
     */
    private suspend fun smartCreateSession(
        mode: SessionMode,
        otherMode: SessionMode,
        email: String?,
    ): MykCreateSession {
        // Closing goes through closeSession, which resets currentMode to UNKNOWN, so if creation
        // below fails no mode stays current.
        if (isSessionExists(otherMode)) {
            closeSession(otherMode)
        }
        // A leftover session for the requested mode is closed so createAndSetSession does not
        // overwrite a field that still holds an open native session.
        if (isSessionExists(mode)) {
            closeSession(mode)
        }
        val session = createAndSetSession(mode, email)
        // Success is judged by whether a session object was stored, not by the result code;
        // otherwise currentMode keeps whatever value the closes above left.
        if (isSessionExists(mode)) {
            currentMode = mode
        }
        Logger2.log("[Myk.Core]", "MykSessionRepositoryImpl::smartCreateSession result: $session")
        return session
    }
}
