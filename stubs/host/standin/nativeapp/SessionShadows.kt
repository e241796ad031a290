// Stand-in for the native library "app": the account servers' sessions (sign-in with email and password,
// with a captcha after a wrong password and a secret code for accounts with a second factor; sign-up,
// which keeps the new account and asks for a captcha; the account existence check), as Robolectric
// shadows of the session wrappers' `external fun`s. It answers from standin.myk.MykAccountServer and
// calls the wrappers' on... callbacks on the native thread.
package standin.nativeapp

import com.dorrarex.platform.wrappers.myk.core.models.CaptchaServiceInternalNative
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import standin.myk.MykAccountServer

private fun captchaServices(): Array<CaptchaServiceInternalNative> =
    NativeStandIn.captchaServiceTypes().map { (type, key) -> CaptchaServiceInternalNative(type, key) }.toTypedArray()

/** Whether [answer] solves the session's captcha: the image's text, or a token hCaptcha issued. */
private fun solves(session: NativeStandIn.Session, answer: String?, captchaType: String?): Boolean {
    if (answer.isNullOrEmpty()) return false
    return if (captchaType == "hCaptcha") MykAccountServer.redeemHCaptchaToken(answer)
    else answer.equals(session.captcha?.answer, ignoreCase = true)
}

@Implements(className = "com.dorrarex.platform.wrappers.myk.core.session.MykSessionWrapper", isInAndroidSdk = false)
class ShadowMykSessionWrapper {
    @RealObject
    lateinit var real: Any

    @Implementation
    protected fun createSessionNative(createAccount: Boolean): Int {
        val kind = if (createAccount) NativeStandIn.Session.Kind.SignUp else NativeStandIn.Session.Kind.SignIn
        val session = NativeStandIn.Session(NativeStandIn.newPointer(), kind)
        // Sign-up always wants a captcha; sign-in starts without one.
        if (createAccount) session.captcha = NativeStandIn.newCaptcha()
        NativeStandIn.sessions[session.pointer] = session
        val created = if (createAccount) "onSignUpSessionCreated" else "onSignInSessionCreated"
        NativeStandIn.callback(real, created, ResultNative.OK.code, session.pointer, session.captcha?.png, captchaServices())
        return ResultNative.OK.code
    }

    @Implementation
    protected fun createAccountExistenceSessionInternal(accountName: String) {
        val session = NativeStandIn.Session(NativeStandIn.newPointer(), NativeStandIn.Session.Kind.AccountExistence)
        NativeStandIn.sessions[session.pointer] = session
        NativeStandIn.callback(real, "onAccountExistenceSessionCreated", ResultNative.OK.code, session.pointer)
    }
}

@Implements(className = "com.dorrarex.platform.wrappers.myk.core.session.SignInSessionNative", isInAndroidSdk = false)
class ShadowSignInSessionNative {
    @RealObject
    lateinit var real: Any

    private var session: NativeStandIn.Session? = null

    @Implementation
    protected fun init(nativeLocatorPtr: Long, nativeSessionPtr: Long) {
        session = NativeStandIn.sessions[nativeSessionPtr]?.also { it.wrapper = real }
    }

    @Implementation
    fun close() {
        session?.let { it.closed = true; NativeStandIn.sessions.remove(it.pointer) }
    }

    private fun login(email: String, password: String, captcha: String?, captchaType: String?): Int {
        val session = session?.takeUnless { it.closed } ?: return ResultNative.InvalidState.code
        // A captcha stays wanted for the account after a wrong password, in a new session too (closing the challenge drops the session).
        if ((session.captchaWanted || email.trim().lowercase() in MykAccountServer.captchaWanted) && !solves(session, captcha, captchaType)) {
            val code = if (captcha.isNullOrEmpty()) ResultNative.CaptchaRequired else ResultNative.WrongCaptchaResponse
            session.captcha = NativeStandIn.newCaptcha()
            NativeStandIn.callback(real, "onCaptchaError", code.code, captchaServices())
            return ResultNative.OK.code
        }
        val account = MykAccountServer.checkPassword(email, password)
        if (account == null) {
            // After a wrong email or password the next attempt needs a captcha. The servers answer it as
            // invalid registration data, which the app shows as "Wrong email or password".
            session.captchaWanted = true
            MykAccountServer.captchaWanted += email.trim().lowercase()
            session.captcha = NativeStandIn.newCaptcha()
            NativeStandIn.callback(real, "onCredentialsError", ResultNative.InvalidRegistrationData.code)
            return ResultNative.OK.code
        }
        session.captchaWanted = false
        MykAccountServer.captchaWanted -= email.trim().lowercase()
        val phone = account.secondFactorPhone
        if (phone != null) {
            session.account = account
            session.secretCode = MykAccountServer.sendSecretCode(account, SECRET_CODE_LENGTH)
            session.secretCodeTriesLeft = SECRET_CODE_TRIES
            NativeStandIn.callback(
                real, "onSecretCodeRequired", MykAccountServer.maskedPhone(phone), SECRET_CODE_LIFETIME, SECRET_CODE_RENEW_AFTER,
                SECRET_CODE_LENGTH, SECRET_CODE_TRIES, "sms", arrayOf("sms"),
            )
            return ResultNative.OK.code
        }
        NativeStandIn.callback(real, "onSuccess", MykAccountServer.issueUisToken(account))
        return ResultNative.OK.code
    }

    @Implementation
    protected fun loginAccountNative(email: String, password: String, captcha: String?): Int =
        login(email, password, captcha, "textImage")

    @Implementation
    protected fun loginAccountNative2(email: String, password: String, captcha: String?, captchaType: String?): Int =
        login(email, password, captcha, captchaType)

    @Implementation
    protected fun renewCaptchaNative(): Int {
        val session = session ?: return ResultNative.InvalidState.code
        val captcha = NativeStandIn.newCaptcha()
        session.captcha = captcha
        NativeStandIn.callback(real, "onCaptchaRenewed", captcha.png)
        return ResultNative.OK.code
    }

    @Implementation
    protected fun sendSecretCodeNative(secretCode: String): Int {
        val session = session ?: return ResultNative.InvalidState.code
        val account = session.account ?: return ResultNative.InvalidState.code
        val expected = session.secretCode ?: return ResultNative.InvalidState.code
        if (secretCode == expected) {
            session.secretCode = null
            NativeStandIn.callback(real, "onSecretCodeAccepted", MykAccountServer.issueUisToken(account))
            return ResultNative.OK.code
        }
        session.secretCodeTriesLeft -= 1
        if (session.secretCodeTriesLeft <= 0) {
            session.secretCode = null
            NativeStandIn.callback(real, "onSecretCodeError", ResultNative.SecretCodeAttemptsExceeded.code)
        } else {
            NativeStandIn.callback(
                real, "onSecretCodeError", ResultNative.WrongSecretCode.code, MykAccountServer.maskedPhone(account.secondFactorPhone.orEmpty()),
                SECRET_CODE_LIFETIME, SECRET_CODE_RENEW_AFTER, SECRET_CODE_LENGTH, session.secretCodeTriesLeft,
            )
        }
        return ResultNative.OK.code
    }

    @Implementation
    protected fun renewSecretCodeNative(): Int {
        val session = session ?: return ResultNative.InvalidState.code
        val account = session.account ?: return ResultNative.InvalidState.code
        session.secretCode = MykAccountServer.sendSecretCode(account, SECRET_CODE_LENGTH)
        session.secretCodeTriesLeft = SECRET_CODE_TRIES
        NativeStandIn.callback(
            real, "onSecretCodeRenewed", MykAccountServer.maskedPhone(account.secondFactorPhone.orEmpty()),
            SECRET_CODE_LIFETIME, SECRET_CODE_RENEW_AFTER, SECRET_CODE_LENGTH, SECRET_CODE_TRIES,
        )
        return ResultNative.OK.code
    }

    private companion object {
        const val SECRET_CODE_LENGTH = 6
        const val SECRET_CODE_TRIES = 3
        const val SECRET_CODE_LIFETIME = 300L
        const val SECRET_CODE_RENEW_AFTER = 60L
    }
}

@Implements(className = "com.dorrarex.platform.wrappers.myk.core.session.SignUpSessionNative", isInAndroidSdk = false)
class ShadowSignUpSessionNative {
    @RealObject
    lateinit var real: Any

    private var session: NativeStandIn.Session? = null

    @Implementation
    protected fun init(sessionPtr: Long, locatorPointer: Long) {
        session = NativeStandIn.sessions[sessionPtr]?.also { it.wrapper = real }
    }

    @Implementation
    fun close() {
        session?.let { it.closed = true; NativeStandIn.sessions.remove(it.pointer) }
    }

    private fun create(email: String, password: String, countryCode: String, locale: String, termsAccepted: Boolean, captcha: String, captchaType: String?): Int {
        val session = session?.takeUnless { it.closed } ?: return ResultNative.InvalidState.code
        if (!solves(session, captcha, captchaType)) {
            val code = if (captcha.isEmpty()) ResultNative.CaptchaRequired else ResultNative.WrongCaptchaResponse
            NativeStandIn.callback(real, "onCaptchaError", code.code, captchaServices())
            return ResultNative.OK.code
        }
        // A captcha answers one attempt only.
        session.captcha = NativeStandIn.newCaptcha()
        val failure = when {
            !MykAccountServer.isValidEmail(email) -> ResultNative.InvalidEmailFormat
            !termsAccepted -> ResultNative.InvalidRegistrationData
            MykAccountServer.isBlacklistedPassword(password) -> ResultNative.PasswordBlacklisted
            !MykAccountServer.isStrongPassword(password) -> ResultNative.PasswordNotStrong
            else -> null
        }
        if (failure != null) {
            NativeStandIn.callback(real, "onCredentialsError", failure.code)
            return ResultNative.OK.code
        }
        val account = MykAccountServer.createAccount(email, password, countryCode, locale)
        if (account == null) {
            NativeStandIn.callback(real, "onCredentialsError", ResultNative.EmailAlreadyExist.code)
            return ResultNative.OK.code
        }
        NativeStandIn.callback(real, "onSuccess", MykAccountServer.issueUisToken(account))
        return ResultNative.OK.code
    }

    @Implementation
    protected fun createAccountNative(
        email: String, password: String, countryCode: String, locale: String, adCompliance: Boolean,
        termsAccepted: Boolean, regionSelected: Boolean, passwordGenerated: Boolean, captcha: String,
    ): Int = create(email, password, countryCode, locale, termsAccepted, captcha, "textImage")

    @Implementation
    protected fun createAccountNative2(
        email: String, password: String, countryCode: String, locale: String, adCompliance: Boolean,
        termsAccepted: Boolean, regionSelected: Boolean, passwordGenerated: Boolean, captcha: String, captchaType: String,
    ): Int = create(email, password, countryCode, locale, termsAccepted, captcha, captchaType)

    @Implementation
    protected fun renewCaptchaNative(): Int {
        val session = session ?: return ResultNative.InvalidState.code
        val captcha = NativeStandIn.newCaptcha()
        session.captcha = captcha
        NativeStandIn.callback(real, "onCaptchaRenewed", captcha.png)
        return ResultNative.OK.code
    }
}

@Implements(className = "com.dorrarex.platform.wrappers.myk.core.session.AccountExistenceSessionNative", isInAndroidSdk = false)
class ShadowAccountExistenceSessionNative {
    @RealObject
    lateinit var real: Any

    private var session: NativeStandIn.Session? = null

    @Implementation
    protected fun init(sessionPtr: Long, locatorPointer: Long) {
        session = NativeStandIn.sessions[sessionPtr]?.also { it.wrapper = real }
    }

    @Implementation
    fun close() {
        session?.let { it.closed = true; NativeStandIn.sessions.remove(it.pointer) }
    }

    /** Native existence codes: 1 not found, 2 active, 4 reserved (an SSO account without a password). */
    private fun check(accountName: String): Int {
        val account = MykAccountServer.account(accountName)
        val status = when {
            account == null -> 1
            account.password == null -> 4
            else -> 2
        }
        NativeStandIn.callback(real, "onSuccess", status)
        return ResultNative.OK.code
    }

    @Implementation
    protected fun checkAccountExistenceNative(accountName: String): Int = check(accountName)

    @Implementation
    protected fun checkAccountExistenceWithCaptchaNative(accountName: String, recognizedCaptcha: String): Int = check(accountName)

    @Implementation
    protected fun checkAccountExistenceWithCaptchaNative2(accountName: String, recognizedCaptcha: String, captchaType: String): Int = check(accountName)

    @Implementation
    protected fun renewCaptchaNative(): Int {
        val session = session ?: return ResultNative.InvalidState.code
        val captcha = NativeStandIn.newCaptcha()
        session.captcha = captcha
        NativeStandIn.callback(real, "onCaptchaRenewed", captcha.png)
        return ResultNative.OK.code
    }
}
