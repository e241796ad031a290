package app.core

import kotlinx.coroutines.flow.StateFlow

/** View model of the developer screen: logs to the SD card, a test crash, storage permission. */
interface DevViewModel {
    /** Moves the app's log files to the shared storage. */
    fun copyLogs()

    fun throwRuntimeException()

    fun recheckPermissions()

    fun onBack()

    fun isStoragePermissionGranted(): StateFlow<Boolean>

    fun onPermissionResult(granted: Boolean)
}
