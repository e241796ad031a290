/*
 * Connects a native messaging channel to Kotlin listeners. The constructor reads the locator
 * module's native pointer, rejects zero, and hands it to the native init, after which native code
 * calls back into the private @Keep methods. Three license callbacks (reactivation, ticket refresh
 * and activation slot changes) pass their arguments unchanged to each MykXmppRepository in
 * listeners, holding the set's lock while they do.
 */
package com.dorrarex.platform.wrappers.myk.core.xmpp

import androidx.annotation.Keep
import app.core.LocatorModule
import app.core.MykXmppRepository
import com.dorrarex.platform.wrappers.NativeContext
import java.util.concurrent.CopyOnWriteArraySet

class MykXmppChannelWrapper(module: LocatorModule) : NativeContext() {

    /**
     * A copy-on-write set, so adding a repository that is already present does nothing. Each
     * dispatch iterates a snapshot, so adding or removing a repository during a callback does not
     * throw and does not change that pass.
     */
    @JvmField
    val listeners = CopyOnWriteArraySet<MykXmppRepository>()

    init {
        val locatorPtr = module.pointer
        // Throws IllegalArgumentException on a zero pointer, so the native init never runs with
        // it.
        require(locatorPtr != 0L)

        init(locatorPtr)
    }

    @Keep
    private fun onXmppAck(messageId: String) {
    }

    @Keep
    private fun onXmppResult(messageId: String, result: Int) {
    }

    @Keep
    private fun onDeviceStatusReceived(
        networkId: String,
        deviceId: String,
        status: Int
    ) {
    }

    @Keep
    private fun onNetworkStatusReceived(networkId: String, status: Int) {
    }

    @Keep
    private fun onInstalledServiceLastSeen(
        correlatedMessageId: String,
        nsUserId: String,
        seconds: Long
    ) {
    }

    @Keep
    private fun onFamilyIds(ids: Array<String>) {}

    @Keep
    private fun onDeviceDetails(
        messageId: String,
        deviceId: String,
        parameters: Array<String>,
        values: Array<String>,
        serviceIds: Array<String>,
        userIds: Array<String>,
        serviceHrefs: Array<String>,
        aliasNames: Array<String>,
        aliasValues: Array<String>
    ) {
    }

    @Keep
    private fun onUcpKlAppLicensesChanged() {
    }

    @Keep
    private fun onReactivateLicense(
        licenseId: String,
        ticketSequenceId: String,
        isAccountRegistrationRequired: Boolean
    ) {
        synchronized(listeners) {
            listeners.forEach {
                it.onReactivateLicense(licenseId, ticketSequenceId, isAccountRegistrationRequired)
            }
        }
    }

    @Keep
    private fun onRefreshTicket(licenseId: String, ticketSequenceId: String, licenseVersion: Int) {
        synchronized(listeners) {
            listeners.forEach {
                it.onRefreshTicket(licenseId, ticketSequenceId, licenseVersion)
            }
        }
    }

    @Keep
    private fun onActivationSlotNumberChanged(
        licenseId: String,
        numberOfOccupiedSlots: Int,
        activationSlotNumberVersion: Long
    ) {
        synchronized(listeners) {
            listeners.forEach {
                it.onActivationSlotNumberChanged(licenseId, numberOfOccupiedSlots, activationSlotNumberVersion)
            }
        }
    }

    private external fun init(locatorPtr: Long)
}
