package app.core

import android.os.Environment
import com.dorrarex.petka.domain.PermissionsInteractorImpl
import java.io.File
import java.io.FileNotFoundException

class LogExporter(
        val permissionsInteractor: PermissionsInteractor,
        val loggerInteractor: LoggerInteractor,
) : NavigationViewModel(), DevViewModel {

    val permissionsState = (permissionsInteractor as PermissionsInteractorImpl).permissionsState

    /**
     * Always throws, so it can be used to exercise crash handling.
     */
    override fun throwTestCrash() {
        throw RuntimeException("Test Crash")
    }

    override fun exportLogs() {
        val logger = loggerInteractor as LoggerInteractorImpl
        // Exporting before the logger is initialized fails with IllegalStateException.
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

        // listFiles returns null when the directory can't be read; nothing is exported then.
        val logFiles = internalLogDir.listFiles()
        if (logFiles != null) {
            for (logFile in logFiles) {
                val target = File(publicDirPath, logFile.name)
                // copyTo does not overwrite and throws if the target exists, which stops the loop.
                // A source is deleted only after its copy succeeded.
                logFile.copyTo(target)
                logFile.delete()
            }
        }
    }

    override fun requestPermissions() {
        (permissionsInteractor as PermissionsInteractorImpl).updatePermissionsState()
    }

    override fun getPermissionState() = permissionsState
}
