/*
 * Bridges a native account-info component to Kotlin listeners. The constructor checks the locator
 * module's native pointer and hands it to native init. The two public request methods start native
 * requests with a null argument. The @Keep private callbacks each fan out to one of four listener
 * sets: profile received and profile error go to profileListeners, profile changes to
 * profileInfoChangeListeners, and the two masked-ID kinds to maskedIdListeners and
 * maskedId2Listeners. Each callback holds the monitor of the set it walks, so dispatches to the
 * same set never overlap.
 */
package com.dorrarex.platform.wrappers.myk.core.account.info

import androidx.annotation.Keep

import app.core.LocatorModule
import app.core.UcpAccountProfileInfoChangeListener
import app.core.UcpAccountProfileInfoRequestListener
import app.core.UcpMaskedKasperskyId2RequestListener
import app.core.UcpMaskedKasperskyIdRequestListener

import com.dorrarex.platform.wrappers.NativeContext
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative

import java.util.concurrent.CopyOnWriteArraySet

internal class MykAccountInfoWrapper(module: LocatorModule) : NativeContext() {

    /**
     * The listeners live in copy-on-write sets. Callers add and remove directly, and a listener
     * added twice is kept once. Iteration walks a snapshot, so a change made during a dispatch
     * takes effect only on the next one.
     */
    val profileInfoChangeListeners = CopyOnWriteArraySet<UcpAccountProfileInfoChangeListener>()
    val maskedIdListeners = CopyOnWriteArraySet<UcpMaskedKasperskyIdRequestListener>()
    val maskedId2Listeners = CopyOnWriteArraySet<UcpMaskedKasperskyId2RequestListener>()
    val profileListeners = CopyOnWriteArraySet<UcpAccountProfileInfoRequestListener>()

    init {
        // A zero pointer fails here with IllegalArgumentException, so native init never receives
        // it.
        require(module.nativePtr != 0L)
        init(module.nativePtr)
    }

    @Keep
    private fun onOnAccountProfileReceiveError(error: Int) {
        synchronized(profileListeners) {
            for (profileListener in profileListeners) {
                profileListener.onProfileReceiveError(ResultNative.fromCode(error))
            }
        }
    }

    fun requestAccountProfileInfo() {
        // Passes a null licenseId. The converted code is not returned, so the caller gets no
        // result from this call itself.
        val code = requestAccountProfileInfoNative(licenseId = null)
        ResultNative.fromCode(code)
    }

    fun requestMaskedKasperskyId() {
        val code = requestMaskedKasperskyIdNative(activationCode = null)
        ResultNative.fromCode(code)
    }

    @Keep
    private fun onUcpAccountProfileInfoChanged(alias: String, isMaster: Boolean, masterAlias: String?) {
        synchronized(profileInfoChangeListeners) {
            for (profileInfoChangeListener in profileInfoChangeListeners) {
                profileInfoChangeListener.onProfileInfoChanged(alias, isMaster, masterAlias)
            }
        }
    }

    @Keep
    private fun onUcpAccountProfileInfoReceived(alias: String, isMaster: Boolean, masterAlias: String?) {
        synchronized(profileListeners) {
            for (profileListener in profileListeners) {
                profileListener.onProfileReceived(alias, masterAlias, isMaster)
            }
        }
    }

    @Keep
    private fun onUcpMaskedKasperskyId2RequestCompleted(shopper: String, owner: String) {
        synchronized(maskedId2Listeners) {
            for (maskedKasperskyId2Listener in maskedId2Listeners) {
                maskedKasperskyId2Listener.onRequestCompleted(shopper, owner)
            }
        }
    }

    @Keep
    private fun onUcpMaskedKasperskyId2RequestError(error: Int) {
        synchronized(maskedId2Listeners) {
            for (maskedKasperskyId2Listener in maskedId2Listeners) {

                maskedKasperskyId2Listener.onRequestError(
                    ResultNative.fromCode(
                        error
                    )
                )
            }
        }
    }

    @Keep
    private fun onUcpMaskedKasperskyIdRequestCompleted(maskedKasperskyId: String) {
        synchronized(maskedIdListeners) {
            for (maskedKasperskyIdListener in maskedIdListeners) {
                maskedKasperskyIdListener.onRequestCompleted(maskedKasperskyId)
            }
        }
    }

    @Keep
    private fun onUcpMaskedKasperskyIdRequestError(error: Int) {
        synchronized(maskedIdListeners) {
            for (maskedKasperskyIdListener in maskedIdListeners) {
                maskedKasperskyIdListener.onRequestError(
                    ResultNative.fromCode(
                        error
                    )
                )
            }
        }
    }

    private external fun init(locatorPtr: Long)

    private external fun requestAccountProfileInfoNative(licenseId: String?): Int

    private external fun requestMaskedKasperskyIdNative(activationCode: String?): Int
}
