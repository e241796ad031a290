// Stand-in for the maker's UIS (sign-in with Google, Facebook and Yandex tokens; web sign-in: its
// providers, its sign-in page and code exchange) and licensing servers (activation, simulation,
// ticket refresh, deactivation), which no registry serves: routes of LocalServers. The UIS answers
// from standin.myk.MykAccountServer; the licensing routes refuse every request (no licence exists).
package localservers

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URLEncoder
import java.util.Base64
import standin.myk.MykAccountServer

class MykServers {

    /** The external identity providers the web sign-in offers, and whether each is available. */
    val webProviders = linkedMapOf("Google" to true, "Facebook" to true, "Yandex" to true, "Apple" to false, "Vk" to false)

    /** Licensing requests received (path and body), oldest first. */
    val licensingRequests = java.util.concurrent.CopyOnWriteArrayList<Pair<String, String>>()

    fun register(servers: LocalServers) {
        servers.route("POST", "/uis/{provider}/issue_token") { issueToken(it) }
        servers.route("GET", "/uis/discovery/external_identity_providers") { discovery() }
        servers.route("GET", "/uis/connect/authorize") { authorize(it) }
        servers.route("GET", "/uis/{provider}/connect/authorize") { authorize(it) }
        servers.route("POST", "/uis/connect/token") { exchangeCode(it) }
        for (operation in listOf("activate", "simulate", "refresh", "cancel")) {
            servers.route("POST", "/licensing/$operation") { refuseLicence(operation, it) }
        }
    }

    fun reset() {
        licensingRequests.clear()
    }

    /** A refusal; a 401 names the UIS's own authentication scheme, as HTTP asks. */
    private fun error(status: Int, code: String) = LocalResponse.json(
        status,
        JsonObject().apply { addProperty("error", code) }.toString(),
        if (status == 401) mapOf("WWW-Authenticate" to "UIS-Ext-Auth realm=\"uis\"") else emptyMap(),
    )

    /**
     * A sign-in provider's token for a UIS token: the provider's token is a JWT whose claims name the
     * person (sub, email); a person the servers know gets a UIS token for their account, a new one a
     * token that can create an account. What the provider failed to give is a 502 (the UIS's upstream),
     * a token the UIS cannot read a 401.
     */
    private fun issueToken(request: LocalRequest): LocalResponse {
        val provider = request.param("provider")
        if (provider !in setOf("google", "facebook", "yandex")) return error(404, "UnknownProvider")
        val authorization = request.header("Authorization") ?: return error(401, "AuthFailed")
        val token = authorization.removePrefix("UIS-Ext-Auth ").substringAfter('.', "")
        val claims = claimsOf(token) ?: return error(401, "AuthFailed")
        val subject = claims.get("sub")?.takeUnless { it.isJsonNull }?.asString ?: return error(401, "AuthFailed")
        val email = claims.get("email")?.takeUnless { it.isJsonNull }?.asString ?: return error(502, "EmailNotProvidedByEIP")
        val existing = MykAccountServer.account(email)
        if (existing?.secondFactorPhone != null) return error(409, "AccountExistsAndRequiresMFA")
        val uisToken = MykAccountServer.issueSsoUisToken(provider, subject, email)
        return LocalResponse.json(200, JsonObject().apply {
            addProperty("TokenType", "Bearer")
            addProperty("UserToken", uisToken)
        }.toString())
    }

    private fun discovery(): LocalResponse {
        val providers = JsonArray()
        webProviders.forEach { (name, available) ->
            providers.add(JsonObject().apply {
                addProperty("id", name)
                addProperty("status", if (available) "available" else "policy_restricted")
                addProperty("oidc_authorize_url", "/uis/${name.lowercase()}/connect/authorize")
            })
        }
        return LocalResponse.json(200, JsonObject().apply { add("external_identity_providers", providers) }.toString())
    }

    /**
     * The web sign-in page: a person who signed in at the provider (in the path, or [provider]) as
     * [login_hint] is sent back to the app's redirect address with a one-time code.
     */
    private fun authorize(request: LocalRequest): LocalResponse {
        val redirect = request.query["redirect_uri"] ?: return error(400, "BadRequest")
        val provider = request.pathParams["provider"] ?: request.query["provider"] ?: return error(400, "BadRequest")
        val email = request.query["login_hint"] ?: return error(400, "BadRequest")
        val code = MykAccountServer.issueWebSignInCode(provider.lowercase(), email, email)
        val state = request.query["state"]?.let { "&state=" + URLEncoder.encode(it, "UTF-8") }.orEmpty()
        return LocalResponse(302, headers = mapOf("Location" to "$redirect?code=$code$state"))
    }

    private fun exchangeCode(request: LocalRequest): LocalResponse {
        val code = request.query["code"] ?: formField(request.bodyText(), "code") ?: return error(400, "BadRequest")
        val uisToken = MykAccountServer.redeemWebSignInCode(code) ?: return error(400, "BadRequest")
        return LocalResponse.json(200, JsonObject().apply {
            addProperty("token", uisToken)
            addProperty("token_type", "Bearer")
        }.toString())
    }

    /** No licence exists: every activation, simulation and refresh finds no activation code; a deactivation has nothing to cancel. */
    private fun refuseLicence(operation: String, request: LocalRequest): LocalResponse {
        licensingRequests.add(operation to request.bodyText())
        val body = JsonObject().apply {
            addProperty("ResultCode", if (operation == "cancel") INVALID_REQUEST else ACTIVATION_CODE_IS_NOT_FOUND)
            add("Notifications", JsonArray())
            add("ActivationCenters", JsonNull.INSTANCE)
            add("ExtraData", JsonNull.INSTANCE)
            add("TicketHeader", JsonObject())
            add("TicketBody", JsonObject())
            add("TicketCompatibilityList", JsonNull.INSTANCE)
        }
        return LocalResponse.json(200, body.toString())
    }

    private fun claimsOf(jwt: String): JsonObject? = try {
        val payload = jwt.split('.').getOrNull(1) ?: return null
        JsonParser.parseString(String(Base64.getUrlDecoder().decode(payload.padEnd((payload.length + 3) / 4 * 4, '=')))).asJsonObject
    } catch (error: RuntimeException) {
        null
    }

    private fun formField(body: String, name: String): String? =
        body.split('&').map { it.split('=', limit = 2) }.firstOrNull { it[0] == name }?.getOrNull(1)

    companion object {
        /** System property read by the app's account server settings: the base URL of the UIS and licensing routes. */
        const val PROPERTY = "petka.server.myk"

        // LicenseResultCode values.
        private const val INVALID_REQUEST = 1
        private const val ACTIVATION_CODE_IS_NOT_FOUND = 5
    }
}
