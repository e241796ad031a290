package app.core

/** Keeps the crash reports' custom keys up to date (CrashlyticsInteractorImpl). */
interface CrashlyticsInteractor {
    /** Sets the keys from the app's current state and keeps them updated as it changes. */
    fun setActualCustomKeysAndStartObserving()
}
