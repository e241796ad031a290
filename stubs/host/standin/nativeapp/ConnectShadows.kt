// Stand-in for the native library "app": the connect client (registration of this device with an
// account by UIS token, activation code, device token or exchange data; account creation by UIS
// token; unregistration), the access (DIS) token, the portal token, the account's profile, the push
// and product state reports, as Robolectric shadows of the wrappers' `external fun`s. It answers from
// standin.myk.MykAccountServer and calls the wrappers' on... callbacks on the native thread.
package standin.nativeapp

import com.dorrarex.platform.wrappers.myk.core.models.MykAccountStatusInfoNative
import com.dorrarex.platform.wrappers.myk.core.models.MykConnectionStatusChangeReasonNative.IssuedByLogic
import com.dorrarex.platform.wrappers.myk.core.models.MykConnectionStatusChangeReasonNative.IssuedByUser
import com.dorrarex.platform.wrappers.myk.core.models.MykConnectionStatusNative
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import standin.myk.MykAccountServer

@Implements(className = "com.dorrarex.platform.wrappers.myk.core.client.MykConnectWrapper", isInAndroidSdk = false)
class ShadowMykConnectWrapper {
    @RealObject
    lateinit var real: Any

    private fun register(account: MykAccountServer.Account?, failure: ResultNative) {
        NativeStandIn.post {
            if (account == null) {
                NativeStandIn.invoke(real, "onRegistrationFailed", failure.code)
                return@post
            }
            NativeStandIn.accountId = account.id
            NativeStandIn.accessToken = MykAccountServer.issueAccessToken(account)
            NativeStandIn.changeStatus(real, MykConnectionStatusNative.Registering, IssuedByUser)
            NativeStandIn.changeStatus(real, MykConnectionStatusNative.Registered, IssuedByUser)
            NativeStandIn.callback(real, "onUcpOwnerIdChanged", account.id)
            // No licence is bound to any account: the account is not activated.
            NativeStandIn.callback(real, "onAccountStatusChanged", false, 0L)
            NativeStandIn.changeStatus(real, MykConnectionStatusNative.Connected, IssuedByLogic)
        }
    }

    @Implementation
    protected fun registerAccountWithUisTokenNative(uisToken: String) =
        register(MykAccountServer.accountForUisToken(uisToken), ResultNative.BadUisToken)

    /** An activation code never stands for an account: no licence exists. */
    @Implementation
    protected fun registerByActivationCodeNative(activationCode: String): Int {
        register(null, ResultNative.ActivationCodeNotFound)
        return ResultNative.OK.code
    }

    @Implementation
    protected fun registerByDeviceRegistrationTokenNative(accountId: String, deviceRegistrationToken: String) =
        register(MykAccountServer.redeemDeviceRegistrationToken(deviceRegistrationToken), ResultNative.BadToken)

    @Implementation
    protected fun registerWithExchangeDataNative(data: String): Int {
        val account = MykAccountServer.redeemExchangeData(data) ?: return ResultNative.InvalidRegistrationData.code
        register(account, ResultNative.InvalidRegistrationData)
        return ResultNative.OK.code
    }

    /** Whether an account exists for the UIS token: completion if it does, NotFound if the token can only create one. */
    @Implementation
    protected fun checkAccountExistenceWithUisTokenNative(uisToken: String) {
        when {
            MykAccountServer.accountForUisToken(uisToken) != null -> NativeStandIn.callback(real, "onAccountCompletionSuccess")
            MykAccountServer.isPendingSsoToken(uisToken) -> NativeStandIn.callback(real, "onAccountCompletionFailed", ResultNative.NotFound.code)
            else -> NativeStandIn.callback(real, "onAccountCompletionFailed", ResultNative.BadUisToken.code)
        }
    }

    @Implementation
    protected fun createAccountWithUisTokenNative(
        uisToken: String, countryCode: String, locale: String, adCompliance: Boolean,
        termsAccepted: Boolean, regionSelected: Boolean, passwordGenerated: Boolean,
    ) {
        when {
            !termsAccepted -> NativeStandIn.callback(real, "onAccountCompletionFailed", ResultNative.InvalidRegistrationData.code)
            MykAccountServer.accountForUisToken(uisToken) != null ->
                NativeStandIn.callback(real, "onAccountCompletionFailed", ResultNative.EmailAlreadyExist.code)
            MykAccountServer.createAccountForSsoToken(uisToken, countryCode, locale) != null -> {
                NativeStandIn.callback(real, "onAccountCompletionSuccess")
                register(MykAccountServer.accountForUisToken(uisToken), ResultNative.BadUisToken)
            }
            else -> NativeStandIn.callback(real, "onAccountCompletionFailed", ResultNative.BadUisToken.code)
        }
    }

    @Implementation
    protected fun unregisterAccountNative(): Int {
        if (NativeStandIn.status != MykConnectionStatusNative.Unregistered) {
            NativeStandIn.post {
                NativeStandIn.changeStatus(real, MykConnectionStatusNative.Unregistering, IssuedByUser)
                NativeStandIn.accountId = null
                NativeStandIn.accessToken = null
                NativeStandIn.changeStatus(real, MykConnectionStatusNative.Unregistered, IssuedByUser)
            }
        }
        return ResultNative.OK.code
    }

    /** The device's hardware id changed: the registration is kept, under the new id. */
    @Implementation
    protected fun reRegisterWithNewHardwareSHA256HashNative(hardwareId: String) {
        NativeStandIn.hardwareIdSha256 = hardwareId
        println("SERVERS MyK device re-registered: hardware id sha256 ${hardwareId.take(12)}..., account ${NativeStandIn.account()?.email ?: "none"}")
        if (NativeStandIn.status == MykConnectionStatusNative.Connected) {
            NativeStandIn.changeStatus(real, MykConnectionStatusNative.Connected, IssuedByLogic)
        }
    }

    @Implementation
    protected fun getStatusNative(): Int = NativeStandIn.status.ordinal

    @Implementation
    protected fun getAccountActivationStatusNative(): MykAccountStatusInfoNative =
        MykAccountStatusInfoNative(MykAccountStatusInfoNative.UCP_ACCOUNT_STATUS_UNACTIVATED, 0L)

    @Implementation
    fun getUserIdNative(): String = NativeStandIn.accountId.orEmpty()

    @Implementation
    fun getLoginNative(): String = NativeStandIn.account()?.email.orEmpty()

    @Implementation
    fun getRegistrationExchangeDataNative(): String = NativeStandIn.account()?.let(MykAccountServer::issueExchangeData).orEmpty()

    @Implementation
    protected fun sendProductStateNative(globalState: Int, states: Array<String>) {
        NativeStandIn.productState = globalState
        NativeStandIn.productStates = states.toList()
    }
}

@Implements(className = "com.dorrarex.platform.wrappers.myk.core.distoken.MykDisTokenWrapper", isInAndroidSdk = false)
class ShadowMykDisTokenWrapper {
    @RealObject
    lateinit var real: Any

    @Implementation
    protected fun requestCurrentDisTokenNative() {
        val token = NativeStandIn.accessToken
        if (token != null) NativeStandIn.callback(real, "onRequestCurrentDisTokenSuccess", token)
        else NativeStandIn.callback(real, "onRequestCurrentDisTokenError", ResultNative.NotReady.code)
    }

    /** The given token is refused from now on; a new one is issued and reported. */
    @Implementation
    protected fun invalidateCurrentDisTokenNative(disToken: String): Int {
        val account = NativeStandIn.account() ?: return ResultNative.NotReady.code
        if (disToken != NativeStandIn.accessToken) return ResultNative.AlreadyDone.code
        val fresh = MykAccountServer.issueAccessToken(account)
        NativeStandIn.accessToken = fresh
        println("SERVERS MyK access token ${disToken.take(12)}... invalidated, new ${fresh.take(12)}... for ${account.email}")
        NativeStandIn.callback(real, "onDisTokenUpdated", fresh)
        return ResultNative.OK.code
    }
}

@Implements(className = "com.dorrarex.platform.wrappers.myk.core.portal.MykPortalAuthTokenWrapper", isInAndroidSdk = false)
class ShadowMykPortalAuthTokenWrapper {
    @RealObject
    lateinit var real: Any

    private fun answer(target: String) {
        val account = NativeStandIn.account()
        if (account == null) {
            NativeStandIn.callback(real, "onTokenRequestFailed", ResultNative.NotReady.code)
            return
        }
        val token = MykAccountServer.issueAccessToken(account)
        val url = NativeStandIn.portalUrl.trimEnd('/') + "/?target=" + target.ifEmpty { "portal" } + "&token=" + token
        NativeStandIn.callback(real, "onTokenReceived", token, url)
    }

    @Implementation
    protected fun nativeRequestToken() = answer("")

    @Implementation
    protected fun nativeRequestProductToken(target: String) = answer(target)
}

@Implements(className = "com.dorrarex.platform.wrappers.myk.core.account.info.MykAccountInfoWrapper", isInAndroidSdk = false)
class ShadowMykAccountInfoWrapper {
    @RealObject
    lateinit var real: Any

    @Implementation
    protected fun requestAccountProfileInfoNative(licenseId: String?): Int {
        val account = NativeStandIn.account()
        if (account == null) NativeStandIn.callback(real, "onOnAccountProfileReceiveError", ResultNative.NotReady.code)
        else NativeStandIn.callback(real, "onUcpAccountProfileInfoReceived", account.email, true, null)
        return ResultNative.OK.code
    }

    @Implementation
    protected fun requestMaskedKasperskyIdNative(activationCode: String?): Int {
        val account = NativeStandIn.account()
        if (account == null) NativeStandIn.callback(real, "onUcpMaskedKasperskyIdRequestError", ResultNative.NotReady.code)
        else NativeStandIn.callback(real, "onUcpMaskedKasperskyIdRequestCompleted", MykAccountServer.maskedEmail(account.email))
        return ResultNative.OK.code
    }
}

@Implements(className = "com.dorrarex.platform.wrappers.myk.core.mobile.MykMobileWrapper", isInAndroidSdk = false)
class ShadowMykMobileWrapper {
    @Implementation
    fun reportPushServiceRegistrationFcm(registrationId: String, notificationCertificateId: String) {
        NativeStandIn.pushRegistrations["fcm"] = registrationId
    }

    @Implementation
    fun reportPushServiceRegistrationHms(registrationId: String, notificationCertificateId: String) {
        NativeStandIn.pushRegistrations["hms"] = registrationId
    }
}
