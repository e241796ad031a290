package app.core

/** The activity that asks the system to turn precise location on (MainActivity). */
interface LocationAccuracyDialogHost {
    fun requestLocationAccuracyIfNeeded()
}
