/*
 * Thin wrapper over native mobile functions. The constructor throws IllegalArgumentException for a
 * zero locator pointer and then runs native init with an empty agent id. After that, connect and
 * the FCM or HMS push-registration reports pass straight to native code.
 */
package com.dorrarex.platform.wrappers.myk.core.mobile

import app.core.LocatorModule
import com.dorrarex.platform.wrappers.NativeContext

internal class MykMobileWrapper(module: LocatorModule) : NativeContext() {

    init {
        require(module.locatorPointer != 0L)
        init(module.locatorPointer, "")
    }

    private external fun init(locatorPtr: Long, vpnAgentId: String)

    external fun connect()

    external fun reportPushServiceRegistrationFcm(
        registrationId: String,
        notificationCertificateId: String,
    )

    external fun reportPushServiceRegistrationHms(
        registrationId: String,
        notificationCertificateId: String,
    )
}
