package app.core

/** Told of the licence events the account server pushes over XMPP. */
interface MykXmppChannelEventListener {
    fun onActivationSlotNumberChanged(licenseId: String, availableSlots: Int, version: Long)

    fun onReactivateLicense(licenseId: String, ticketSequenceId: String, isAccountRegistrationRequired: Boolean)

    fun onRefreshTicket(licenseId: String, ticketSequenceId: String, versionNumber: Int)
}
