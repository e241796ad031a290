/*
 * Bridges license-adding requests to native code and routes each native reply back to the listener
 * that asked for it. addLicense takes a new id from the counter, stores the listener under that id
 * and then starts the native request. Native code later answers through onAddLicenseSuccess or
 * onAddLicenseError with the same id. Whichever of a callback or cancelLicenseRequest removes the
 * map entry first wins, so a listener gets at most one result and a cancelled request gets none.
 */
package com.dorrarex.platform.wrappers.myk.core.license.add

import androidx.annotation.Keep
import app.core.AddLicenseError
import app.core.AddLicenseListener
import app.core.LicenseSuccess
import app.core.LocatorModule
import com.dorrarex.platform.wrappers.NativeContext
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

internal class MykAddLicenseWrapper(module: LocatorModule) : NativeContext() {
    /**
     * The first id handed out is 1, because incrementAndGet increments before returning; ids are
     * unique only within this instance.
     */
    private val requestIdCounter = AtomicInteger()
    /**
     * Values are stored as Any and cast back to AddLicenseListener in the callbacks; the
     * concurrent map lets puts and removes from different threads proceed without corrupting it.
     */
    private val pendingListeners = ConcurrentHashMap<Int, Any>()

    private external fun nativeInit(locatorPtr: Long, ucpClientIds: Array<String>)

    private external fun nativeAddLicenseRequest(
        clientId: String,
        requestId: Int,
        activationCode: String?,
        isOnlineServiceActivationCode: Boolean,
    )

    private external fun nativeCancelRequest(clientId: String, requestId: Int)

    init {
        nativeInit(module.locatorPointer, arrayOf("default_ucp_client"))
    }

    fun addLicense(listener: AddLicenseListener): Int {
        val requestId = requestIdCounter.incrementAndGet()
        // The listener is stored before the native call, so a reply that arrives immediately still
        // finds its entry.
        pendingListeners[requestId] = listener
        nativeAddLicenseRequest(
            clientId = "default_ucp_client",
            requestId = requestId,
            activationCode = null,
            isOnlineServiceActivationCode = false,
        )
        return requestId
    }

    fun cancelLicenseRequest(requestId: Int) {
        // An unknown, finished or already cancelled id returns here, so native cancel is only sent
        // for requests that are still pending.
        pendingListeners.remove(requestId) ?: return
        nativeCancelRequest("default_ucp_client", requestId)
    }

    // Invoked from native code.
    @Keep
    private fun onAddLicenseSuccess(
        licenseRequestId: Int,
        licenseId: String,
        kpcProductId: String,
        binding: String,
    ) {
        // Removing before delivering makes the first reply for an id the only one delivered; late
        // or cancelled replies are dropped.
        val listener = pendingListeners.remove(licenseRequestId) ?: return
        (listener as AddLicenseListener).onResult(
            LicenseSuccess(
                licenseId,
                kpcProductId,
                binding,
            ),
        )
    }

    // Invoked from native code.
    @Keep
    private fun onAddLicenseError(
        licenseRequestId: Int,
        ucpErrorCode: Int,
        anonymousUserId: String,
        licenseOwnerMaskedEmail: String,
    ) {
        val listener = pendingListeners.remove(licenseRequestId) ?: return
        // The integer error code is turned into a ResultNative by fromCode before being wrapped.
        val result = AddLicenseError(
            ResultNative.fromCode(ucpErrorCode),
            anonymousUserId,
            licenseOwnerMaskedEmail,
        )
        (listener as AddLicenseListener).onResult(
            result,
        )
    }
}
