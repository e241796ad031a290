package app.core

/** The account server asks for the licence's ticket to be refreshed. */
data class RefreshTicketEvent(val licenseId: String, val ticketSequenceId: String, val licenseVersion: Int)
