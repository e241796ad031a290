// Stand-in for the maker's account servers (account sign-in and sign-up, UIS tokens, regions, device
// registration tokens, access and portal tokens), which no registry serves. It keeps its accounts in
// memory; the native client's stand-in (stubs/host/standin/nativeapp) and the UIS and web-SSO routes
// of the local server (stubs/java/localservers/MykServers.kt) both answer from it. It has no licences:
// every licence lookup finds none.
package standin.myk

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.random.Random

object MykAccountServer {

    /** One account: its id, login email and password, where it was created, and a phone for a second factor if it has one. */
    class Account(
        val id: String,
        val email: String,
        @Volatile var password: String?,
        val countryCode: String,
        val locale: String,
        @Volatile var secondFactorPhone: String? = null,
    )

    /** A message the account servers sent to a person (a secret code by SMS). */
    class Message(val to: String, val text: String)

    /** A region accounts can be created in: its country and languages (language tag to status 0 disallowed, 1 with restrictions, 2 allowed). */
    class Region(val countryCode: String, val languages: Map<String, Int>)

    val regions: List<Region> = listOf(
        Region("US", linkedMapOf("en-US" to 2, "es-US" to 2)),
        Region("GB", linkedMapOf("en-GB" to 2)),
        Region("DE", linkedMapOf("de-DE" to 2)),
        Region("FR", linkedMapOf("fr-FR" to 2)),
        Region("ES", linkedMapOf("es-ES" to 2)),
        Region("IT", linkedMapOf("it-IT" to 2)),
        Region("RS", linkedMapOf("sr-Latn-RS" to 2, "sr-Cyrl-RS" to 2)),
        Region("JP", linkedMapOf("ja-JP" to 1)),
        Region("KP", linkedMapOf("ko-KP" to 0)),
    )

    private val accounts = ConcurrentHashMap<String, Account>()
    private val uisTokens = ConcurrentHashMap<String, String>()
    private val ssoIdentities = ConcurrentHashMap<String, String>()
    private val pendingSsoTokens = ConcurrentHashMap<String, String>()
    private val deviceTokens = ConcurrentHashMap<String, String>()
    private val exchangeData = ConcurrentHashMap<String, String>()
    private val accessTokens = ConcurrentHashMap<String, String>()
    private val accessTokenIssued = ConcurrentHashMap<String, Long>()
    private val hCaptchaTokens = ConcurrentHashMap.newKeySet<String>()
    private val webSignInCodes = ConcurrentHashMap<String, String>()

    /** Emails whose next sign-in needs a captcha (after a wrong password). */
    val captchaWanted: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Everything sent to people, oldest first. */
    val outbox = CopyOnWriteArrayList<Message>()

    @JvmStatic
    @Synchronized
    fun reset() {
        accounts.clear(); uisTokens.clear(); ssoIdentities.clear(); pendingSsoTokens.clear()
        deviceTokens.clear(); exchangeData.clear(); accessTokens.clear(); accessTokenIssued.clear(); hCaptchaTokens.clear(); webSignInCodes.clear(); outbox.clear(); captchaWanted.clear()
    }

    fun account(email: String): Account? = accounts[email.trim().lowercase()]

    fun accountById(id: String): Account? = accounts.values.firstOrNull { it.id == id }

    fun isValidEmail(email: String): Boolean = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(email.trim())

    /** At least 8 characters with a letter and a digit. */
    fun isStrongPassword(password: String): Boolean =
        password.length >= 8 && password.any { it.isLetter() } && password.any { it.isDigit() }

    /** Passwords everyone tries first. */
    fun isBlacklistedPassword(password: String): Boolean =
        password.lowercase() in setOf("password1", "qwerty123", "12345678a", "a12345678", "passw0rd")

    /** Creates an account; null if one with this email exists. */
    @Synchronized
    fun createAccount(email: String, password: String?, countryCode: String, locale: String): Account? {
        val key = email.trim().lowercase()
        if (accounts.containsKey(key)) return null
        val account = Account(UUID.randomUUID().toString(), email.trim(), password, countryCode, locale)
        accounts[key] = account
        return account
    }

    @Synchronized
    fun deleteAccount(id: String) {
        accounts.entries.removeIf { it.value.id == id }
        uisTokens.values.removeIf { it == id }
        deviceTokens.values.removeIf { it == id }
        ssoIdentities.values.removeIf { it == id }
    }

    fun checkPassword(email: String, password: String): Account? =
        account(email)?.takeIf { it.password != null && it.password == password }

    /** A UIS token standing for a signed-in account (what sign-in, sign-up and a second factor end with). */
    fun issueUisToken(account: Account): String = newToken("uis").also { uisTokens[it] = account.id }

    fun accountForUisToken(token: String): Account? = uisTokens[bare(token)]?.let(::accountById)

    /** A UIS token the app got from the web sign-in comes with the JWT kind's prefix. */
    private fun bare(token: String) = token.removePrefix("KlUisTokenJwt:")

    /**
     * The UIS's answer for an identity a sign-in provider vouched for: a UIS token for its account if the
     * identity (or its email) has one, else a token that can only create an account.
     */
    @Synchronized
    fun issueSsoUisToken(provider: String, subject: String, email: String): String {
        val key = "$provider:$subject"
        val accountId = ssoIdentities[key] ?: account(email)?.id?.also { ssoIdentities[key] = it }
        if (accountId != null) return newToken("uis").also { uisTokens[it] = accountId }
        return newToken("uis-new").also { pendingSsoTokens[it] = "$key|$email" }
    }

    /** Creates the account that an SSO UIS token stands for; null if the token is unknown or its email has an account. */
    @Synchronized
    fun createAccountForSsoToken(token: String, countryCode: String, locale: String): Account? {
        val pending = pendingSsoTokens[bare(token)] ?: return null
        val key = pending.substringBefore('|')
        val email = pending.substringAfter('|')
        val account = createAccount(email, null, countryCode, locale) ?: return null
        pendingSsoTokens.remove(bare(token))
        ssoIdentities[key] = account.id
        uisTokens[bare(token)] = account.id
        return account
    }

    fun isPendingSsoToken(token: String): Boolean = pendingSsoTokens.containsKey(bare(token))

    /** A one-time code for a person who signed in on the UIS web page with [provider]; exchanged for a UIS token. */
    fun issueWebSignInCode(provider: String, subject: String, email: String): String =
        newToken("code").also { webSignInCodes[it] = issueSsoUisToken(provider, subject, email) }

    fun redeemWebSignInCode(code: String): String? = webSignInCodes.remove(code)

    /** A registration token for another device of this account (what a QR code on the portal carries). */
    fun issueDeviceRegistrationToken(account: Account): String = newToken("device").also { deviceTokens[it] = account.id }

    /** Device registration tokens are used once. */
    fun redeemDeviceRegistrationToken(token: String): Account? = deviceTokens.remove(token)?.let(::accountById)

    /** Registration data another app of this account hands over (auto-login). */
    fun issueExchangeData(account: Account): String = newToken("exchange").also { exchangeData[it] = account.id }

    fun redeemExchangeData(data: String): Account? = exchangeData.remove(data)?.let(::accountById)

    /** A fresh access (DIS) token for the account; earlier ones stop being valid. */
    @Synchronized
    fun issueAccessToken(account: Account): String {
        accessTokens.values.removeIf { it == account.id }
        return newToken("dis").also { accessTokens[it] = account.id; accessTokenIssued[it] = android.os.SystemClock.uptimeMillis() }
    }

    /** An access token lives an hour on the servers' clock (the phone's, in a run); an older one is refused. */
    fun isExpiredAccessToken(token: String): Boolean =
        accessTokenIssued[token]?.let { android.os.SystemClock.uptimeMillis() - it > 3_600_000L } ?: false

    fun accountForAccessToken(token: String): Account? = accessTokens[token]?.let(::accountById)

    /** A token hCaptcha gives a person who solved its challenge; the servers accept each once. */
    fun issueHCaptchaToken(): String = newToken("P1").also { hCaptchaTokens.add(it) }

    fun redeemHCaptchaToken(token: String): Boolean = hCaptchaTokens.remove(token)

    /** Sends a secret code to the account's phone and returns it. */
    fun sendSecretCode(account: Account, length: Int): String {
        val code = (1..length).joinToString("") { Random.nextInt(10).toString() }
        outbox.add(Message(account.secondFactorPhone.orEmpty(), "Your sign-in code: $code"))
        return code
    }

    fun maskedPhone(phone: String): String = if (phone.length <= 4) "***" else "*".repeat(phone.length - 4) + phone.takeLast(4)

    fun maskedEmail(email: String): String {
        val at = email.indexOf('@')
        return if (at <= 1) "***" + email.substring(maxOf(at, 0)) else email.take(1) + "***" + email.substring(at)
    }

    private fun newToken(kind: String) = "$kind-" + UUID.randomUUID().toString().replace("-", "")
}
