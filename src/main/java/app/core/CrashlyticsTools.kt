package app.core

/** Sets the crash reports' custom keys (CrashlyticsLogger, over Firebase Crashlytics). */
interface CrashlyticsTools {
    fun setBooleanKey(key: CrashlyticsKey, value: Boolean)

    fun setIntKey(key: CrashlyticsKey, value: Int)

    fun setStringKey(key: CrashlyticsKey, value: String)
}
