package app.core

/** What the licences list's screen tells its callbacks (its top bar's close is the shared [CloseClicked]). */
interface MykLicensesAction

/** A licence card of the list was tapped. */
data class LicenseSelected(val license: LicenseListItem) : MykLicensesAction
