// Stand-in for the maker's security app "com.evvania.free" (another app of the maker, not served), the
// companion app the sign-in wizard takes its account from: "installed" on the Robolectric phone with its
// subscriber service enabled and bound to a binder that answers the remote security protocol the app's
// client speaks (IRemoteSecuritySubscriber.connect hands back an IRemoteSecurityService; each request's
// answer goes back on the client's IRemoteServiceCallback under the request's id): its account's
// registration data (the e-mail and a one-time exchange code of the account servers' stand-in,
// MykAccountServer, which registerWithExchangeData redeems; `stale` hands a code already used) and the
// hash of this phone's hardware id as the security app computed it.
package standins.linkedapp

import android.app.Application
import android.content.ComponentName
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.provider.Settings
import app.core.RegistrationData
import com.dorrarex.remote.security_service.IRemoteSecurityService
import com.dorrarex.remote.security_service.IRemoteSecuritySubscriber
import com.dorrarex.remote.security_service.IRemoteServiceCallback
import java.security.MessageDigest
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSigningInfo
import standin.myk.MykAccountServer

object LinkedSecurityAppStandIn {
    const val PACKAGE = "com.evvania.free"
    const val SERVICE = "com.dorrarex.rss_server.remote.security_service.RemoteSecuritySubscriberService"

    /** Its signing certificate's bytes: no real certificate, so no real package carries it; its SHA-256 is in the app's rss_signatures.txt. */
    private val certificate = "companion security app stand-in (stubs/host/standins/linkedapp)".toByteArray()

    /** Installs the app signed in as [email] (an account the account servers hold); [stale]: it hands an exchange code already used. */
    fun install(app: Application, email: String, stale: Boolean) {
        val signing = Shadow.newInstanceOf(SigningInfo::class.java)
        Shadow.extract<ShadowSigningInfo>(signing).setSignatures(arrayOf(Signature(certificate)))
        val service = ServiceInfo().apply { packageName = PACKAGE; name = SERVICE; exported = true }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = PACKAGE
            longVersionCode = 35
            signingInfo = signing
            applicationInfo = ApplicationInfo().apply { packageName = PACKAGE }
            services = arrayOf(service)
        })
        app.packageManager.setComponentEnabledSetting(ComponentName(PACKAGE, SERVICE), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(PACKAGE, SERVICE), Subscriber(app, email, stale))
        println("LINKED APP $PACKAGE installed, signed in as $email${if (stale) " (its exchange code already used)" else ""}")
    }

    private class Subscriber(val app: Application, val email: String, val stale: Boolean) : IRemoteSecuritySubscriber.Stub() {
        override fun connect(packageName: String, protocolVersion: Int, callback: IRemoteServiceCallback?): IRemoteSecurityService =
            object : IRemoteSecurityService.Stub() {
                override fun sendNotification(notification: Bundle?, notificationType: String?) {}
                override fun sendRequest(request: Bundle?, requestType: String) {
                    val id = request?.getString("com.dorrarex.remote.extra.REQUEST_ID") ?: return // a command: nothing to answer
                    val result = Bundle()
                    when (requestType) {
                        "com.dorrarex.remote.linkedapp.impl.ACTION_GET_REGISTRATION_DATA" -> result.putSerializable(RESULT, registrationData())
                        "com.dorrarex.remote.linkedapp.impl.EVENT_GET_HASH_OF_HARDWARE_ID" -> result.putString(RESULT, hardwareIdHash())
                    }
                    println("LINKED APP answers $requestType")
                    answer(callback?.asBinder() ?: return, id, result)
                }
            }

        override fun notifyReady() {}

        private fun registrationData(): RegistrationData? {
            val account = MykAccountServer.account(email) ?: return null
            val data = MykAccountServer.issueExchangeData(account)
            if (stale) MykAccountServer.redeemExchangeData(data)
            return RegistrationData(account.email, data)
        }

        /** The security app's hardware id of this phone (its ANDROID_ID), as SHA-256 hex. */
        @OptIn(ExperimentalStdlibApi::class)
        private fun hardwareIdHash(): String {
            val id = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID) ?: "000000000000000"
            return MessageDigest.getInstance("SHA-256").digest(id.toByteArray()).toHexString()
        }
    }

    private const val RESULT = "com.dorrarex.remote.extra.RESULT"

    /** The callback's code 1: service name, request id, status 1 (a value), the result bundle. */
    private fun answer(callback: IBinder, id: String, result: Bundle) {
        val data = Parcel.obtain()
        try {
            data.writeInterfaceToken("com.dorrarex.remote.security_service.IRemoteServiceCallback")
            data.writeString("LinkedApp")
            data.writeString(id)
            data.writeInt(1)
            data.writeInt(1)
            result.writeToParcel(data, 0)
            callback.transact(1, data, null, IBinder.FLAG_ONEWAY)
        } finally {
            data.recycle()
        }
    }
}
