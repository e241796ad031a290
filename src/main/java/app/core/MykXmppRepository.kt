/*
 * Registers itself as a listener on the given XMPP channel wrapper when constructed. It then
 * republishes each of the three callbacks as an event on a matching shared flow. Each flow has one
 * extra buffer slot and drops the oldest event when full, so tryEmit never suspends and always
 * succeeds, and a slow collector sees only the newest pending event. With no replay, events
 * emitted while nobody collects are lost.
 */
package app.core

import com.dorrarex.platform.wrappers.myk.core.xmpp.MykXmppChannelWrapper
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class MykXmppRepository(native: MykXmppChannelWrapper) : MykXmppChannelEventListener {

    companion object {
        private const val STRING_TAG = "[Myk.Core]"
    }

    val refreshTicketFlow = MutableSharedFlow<RefreshTicketEvent>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val reactivateLicenseFlow = MutableSharedFlow<MykReactivateLicenseEvent>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val activationSlotsFlow = MutableSharedFlow<MykActivationSlotNumberChangedEvent>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    init {
        Logger2.log(STRING_TAG, "MykXmppRepositoryImpl::init")
        // Registration happens in init, so callbacks can arrive as soon as construction finishes.
        native.listeners.add(this)
    }

    override fun onActivationSlotNumberChanged(
        licenseId: String,
        availableSlots: Int,
        version: Long
    ) {
        // The log calls availableSlots the number of occupied slots; the event receives the value
        // unchanged, in the order slots, version, license id.
        Logger2.log(
            STRING_TAG,
            "MykXmppRepositoryImpl::onActivationSlotNumberChanged licenseId: $licenseId, numberOfOccupiedSlots: $availableSlots"
        )
        activationSlotsFlow.tryEmit(
            MykActivationSlotNumberChangedEvent(availableSlots, version, licenseId)
        )
    }

    override fun onReactivateLicense(
        licenseId: String,
        ticketSequenceId: String,
        isAccountRegistrationRequired: Boolean
    ) {
        Logger2.log(
            STRING_TAG,
            "MykXmppRepositoryImpl::onReactivateLicense licenseId: " + licenseId + ", ticketSequenceId: " + ticketSequenceId + ", isAccountRegistrationRequired: " + isAccountRegistrationRequired
        )
        reactivateLicenseFlow.tryEmit(
            MykReactivateLicenseEvent(licenseId, ticketSequenceId,
                isAccountRegistrationRequired)
        )
    }

    override fun onRefreshTicket(licenseId: String, ticketSequenceId: String, versionNumber: Int) {
        Logger2.log(
            STRING_TAG,
            "MykXmppRepositoryImpl::onRefreshTicket licenseId: " + licenseId + ", ticketSequenceId: "  + ticketSequenceId + ", licenseVersion: " + versionNumber
        )
        refreshTicketFlow.tryEmit(RefreshTicketEvent(licenseId, ticketSequenceId,
            versionNumber))
    }
}
