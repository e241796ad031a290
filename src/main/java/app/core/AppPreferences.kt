package app.core

import kotlinx.coroutines.flow.Flow

/**
 * The app's own settings kept on the phone.
 */
interface AppPreferences {
    /** Whether the first-run wizard was completed. */
    var isFrwCompleted: Boolean

    val frwCompletedFlow: Flow<Boolean>

    /** Whether the user switched tag scanning on; scanning is restored from it after a restart. */
    var scanStarted: Boolean
}
