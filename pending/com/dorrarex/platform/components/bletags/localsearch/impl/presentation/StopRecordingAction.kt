/*
 * Ends an RSSI recording session by cancelling the collecting job, appending a footer with the
 * stop time, and writing the whole log to a timestamped file under external storage.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

import android.os.Environment
import app.core.Utils
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class StopRecordingAction(private val receiver: HncDevComponent): kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        receiver.run {
            // Cancellation is cooperative, so the job is asked to stop but is not awaited before
            // the footer is appended.
            recordingState?.cancel(null)

            with (logBuilder) {
                append("-------------------------------------------------")
                append('\n')
                append("stop time: " + Date() + " [${Date().time}]")
                append('\n')

                // The name is a fixed prefix, the current time as
                // year-month-day_hour-minute-second, then .log, so sessions stopped in different
                // seconds land in separate files.
                val filepath = File(Environment.getExternalStorageDirectory().absolutePath, Utils.concat3Strings("petka_hnc_record_", SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.ENGLISH).format(Date()), ".log")).absolutePath
                try {
                    // Append mode makes a second stop within the same second add to the existing
                    // file rather than overwrite it; a write failure still propagates after the
                    // finally block runs.
                    FileWriter(filepath, true).use { writer ->
                        writer.write(toString())
                    }
                } finally {
                    // Cleared once the log write has finished, whether or not it succeeded.
                    isRecording.value = false
                }
            }
        }
    }
}
