package app.core

/** A custom key of the crash reports (CrashlyticsCustomKeys); its name is the key. */
interface CrashlyticsKey {
    val name: String
}
