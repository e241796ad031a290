package app.core

import com.dorrarex.platform.wrappers.myk.core.xmpp.MykXmppChannelWrapper

class MykXmppRepository(native: MykXmppChannelWrapper) : MykXmppChannelEventListener {

    companion object {
        private const val STRING_TAG = "[Myk.Core]"
    }

    /**
     * Each native callback feeds exactly one of these: ticket refreshes, license reactivations,
     * activation slot changes.
     */
    val refreshTicketFlow = ConfigFlag.createFlow()
    val reactivateLicenseFlow = ConfigFlag.createFlow()
    val activationSlotsFlow = ConfigFlag.createFlow()

    init {
        Logger2.log(STRING_TAG, "MykXmppRepositoryImpl::init")
        // Registration runs after the flows above are initialised; declaring them below init would
        // let an early callback reach an uninitialised property.
        native.listeners.add(this)
    }

    override fun onActivationSlotNumberChanged(
        licenseId: String,
        availableSlots: Int,
        version: Long
    ) {
        Logger2.log(
            STRING_TAG,
            "MykXmppRepositoryImpl::onActivationSlotNumberChanged licenseId: $licenseId, numberOfOccupiedSlots: $availableSlots"
        )
        // The event carries the version, so consumers can order updates.
        activationSlotsFlow.b(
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
        reactivateLicenseFlow.b(
            MykReactivateLicenseEvent(licenseId, ticketSequenceId,
                isAccountRegistrationRequired)
        )
    }

    override fun onRefreshTicket(licenseId: String, ticketSequenceId: String, versionNumber: Int) {
        Logger2.log(
            STRING_TAG,
            "MykXmppRepositoryImpl::onRefreshTicket licenseId: " + licenseId + ", ticketSequenceId: "  + ticketSequenceId + ", licenseVersion: " + versionNumber
        )
        refreshTicketFlow.b(RefreshTicketEvent(licenseId, ticketSequenceId,
            versionNumber))
    }
}
