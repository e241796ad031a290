package app.core

/** One card of the licences list. */
interface LicenseListItem
