package app.core

/** What the licences list tells its store when the user picks a licence (UserSelectedLicense). */
interface LicenseSelectionEvent
