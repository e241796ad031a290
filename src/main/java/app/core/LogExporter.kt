/*
 * Serves a developer view model: it can throw a test crash, move app log files to external storage
 * and refresh the storage permission state. copyLogs requires the logger interactor to be
 * initialized first. It reads from a logs directory under filesDir, copies each file to the
 * external storage root and then deletes the original.
 */
package app.core

import android.os.Environment
import java.io.File
import java.io.FileNotFoundException

class LogExporter(
        val permissionsInteractor: PermissionsInteractor,
        val loggerInteractor: LoggerInteractor,
) : NavigationViewModel(), DevViewModel {

    val permissionsState = permissionsInteractor.storagePermissionFlow

    override fun throwRuntimeException() {
        throw RuntimeException("Test Crash")
    }

    override fun copyLogs() {
        val logger = loggerInteractor
        if (!logger.initialized.get()) {
            throw IllegalStateException(
                    "tried to copy logs before initializing the interactor",
            )
        }

        val publicDirPath = Environment.getExternalStorageDirectory().absolutePath
        val context = logger.context

        // Falls back to the files dir when the logs dir can't be created
        val internalLogDir: File =
                try {
                    File(context.filesDir, "logs").also {
                        if (!it.exists() && !it.mkdirs()) {
                            throw FileNotFoundException("Unable to create logs dir")
                        }
                    }
                } catch (e: Exception) {
                    context.filesDir
                }

        // listFiles returns null when the directory can't be read, and then nothing is copied.
        // copyTo throws if a target already exists, which stops the loop and leaves that file and
        // all later ones in place.
        val logFiles = internalLogDir.listFiles()
        if (logFiles != null) {
            for (logFile in logFiles) {
                val target = File(publicDirPath, logFile.name)
                logFile.copyTo(target)
                logFile.delete()
            }
        }
    }

    override fun recheckPermissions() {
        permissionsInteractor.updatePermissionsState()
    }

    override fun isStoragePermissionGranted() = permissionsState

    /** The grant itself is read back from the system, whatever the result says. */
    override fun onPermissionResult(granted: Boolean) {
        recheckPermissions()
    }
}
