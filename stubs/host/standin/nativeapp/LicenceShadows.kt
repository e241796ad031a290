// Stand-in for the native library "app": the account's licences (commercial licences, activation code
// and licence id lookups, user licence bindings, adding a licence to the account), the regions an
// account can be created in, and the licence information the app publishes, as Robolectric shadows of
// the wrappers' `external fun`s. The account servers have no licences: every licence request finds
// none and every licence the app offers is refused.
package standin.nativeapp

import com.dorrarex.platform.wrappers.myk.core.models.MykCommercialLicenseInfoNative
import com.dorrarex.platform.wrappers.myk.core.models.MykLocaleNative
import com.dorrarex.platform.wrappers.myk.core.models.MykRegionNative
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import standin.myk.MykAccountServer

@Implements(className = "com.dorrarex.platform.wrappers.myk.core.license.MykLicenseWrapper", isInAndroidSdk = false)
class ShadowMykLicenseWrapper {
    @RealObject
    lateinit var real: Any

    private fun notRegistered() = NativeStandIn.account() == null

    /** The account's licences: none. */
    @Implementation
    protected fun requestCommercialLicensesNative2(appId: Int): Int {
        if (notRegistered()) return ResultNative.NotReady.code
        NativeStandIn.callback(real, "onRequestCommercialLicensesComplete", ResultNative.OK.code, arrayOf<MykCommercialLicenseInfoNative>())
        return ResultNative.OK.code
    }

    @Implementation
    protected fun requestCommercialLicenseInfoByActivationCodeNative(activationCode: String?): Int {
        if (notRegistered()) return ResultNative.NotReady.code
        NativeStandIn.callback(real, "onUcpActivationCodeInfoRequestCompleted", ResultNative.NoLicenseAvailable.code, null)
        return ResultNative.OK.code
    }

    @Implementation
    protected fun requestCommercialLicenseInfoByLicenseIdNative(licenseId: String?): Int {
        if (notRegistered()) return ResultNative.NotReady.code
        NativeStandIn.callback(real, "onUcpLicenseIdInfoRequestCompleted", ResultNative.NotFound.code, null)
        return ResultNative.OK.code
    }

    @Implementation
    protected fun requestUserLicenseSignedBindingV3Native(activationCode: String): Int {
        if (notRegistered()) return ResultNative.NotReady.code
        NativeStandIn.callback(real, "onRequestUserLicenseSignedBindingV3Complete", ResultNative.ActivationCodeNotFound.code, null, null)
        return ResultNative.OK.code
    }
}

@Implements(className = "com.dorrarex.platform.wrappers.myk.core.license.add.MykAddLicenseWrapper", isInAndroidSdk = false)
class ShadowMykAddLicenseWrapper {
    @RealObject
    lateinit var real: Any

    /** No licence can be added: the servers have none for this device. */
    @Implementation
    protected fun nativeAddLicenseRequest(clientId: String, requestId: Int, activationCode: String?, isOnlineServiceActivationCode: Boolean) {
        val account = NativeStandIn.account()
        val code = if (account == null) ResultNative.NotReady else ResultNative.NoLicenseAvailable
        NativeStandIn.callback(real, "onAddLicenseError", requestId, code.code, "", account?.email?.let(MykAccountServer::maskedEmail).orEmpty())
    }
}

@Implements(className = "com.dorrarex.platform.wrappers.myk.core.license.MykLicenseInfoWrapper", isInAndroidSdk = false)
class ShadowMykLicenseInfoWrapper {
    @RealObject
    lateinit var real: Any

    /** The client reads the licence information the app has; the servers accept none of it. */
    @Implementation
    protected fun publishLicenseInfo() {
        NativeStandIn.post { NativeStandIn.invoke(real, "getLicenseInfoItem") }
    }
}

@Implements(className = "com.dorrarex.platform.wrappers.myk.core.region.MykRegionWrapper", isInAndroidSdk = false)
class ShadowMykRegionWrapper {
    @RealObject
    lateinit var real: Any

    @Implementation
    protected fun requestAvailableRegionsNative(requestId: Int) {
        val regions = MykAccountServer.regions.map { region ->
            MykRegionNative.create(region.countryCode, region.languages.map { (tag, status) -> MykLocaleNative.create(tag, status) })
        }
        NativeStandIn.callback(real, "onReceiveResult", requestId, regions)
    }

    @Implementation
    protected fun cancelRequestNative(requestId: Int): Int = ResultNative.OK.code
}
