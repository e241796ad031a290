/*
 * Keeps a rolling on-device trace file of log lines and mirrors each entry to Crashlytics.
 * persistentlyLog sends the text to Crashlytics right away. When persistent logging is enabled, it
 * builds a timestamped line with the thread id and hands it to a coroutine on the IO dispatcher.
 * Under the mutex, that coroutine appends the line to traceWriter while state is FUNCTIONAL, and
 * otherwise queues it in pendingLines. Once more than 8000 lines have been written,
 * trimAndReinitIfNeeded rewrites the file with its newest lines followed by the queued ones.
 * exportTraceFile copies the file to external storage.
 */
package com.dorrarex.core_utils.logs

import android.os.Environment
import android.os.Process
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.core.ErrorPolicy
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import app.core.TracingInteractor
import kotlinx.coroutines.launch
import com.dorrarex.crashlytics.CrashlyticsLogger
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.text.Charsets
import kotlinx.coroutines.sync.withLock

/**
 * Being an object, a single instance holds the writer, counters and buffers for every caller in
 * the process.
 */
object TraceFileLogger : TracingInteractor {

    /**
     * It must be assigned before exportTraceFile or trimAndReinitIfNeeded reads it, since reading
     * an unassigned lateinit throws UninitializedPropertyAccessException.
     */
    private lateinit var traceFile: File

    /**
     * SupervisorJob stops one failed logging coroutine from cancelling the scope, so later lines
     * are still launched, and Dispatchers.IO runs the blocking file writes.
     */
    private val coroutineScope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO
    )

    /**
     * Only FUNCTIONAL lets persistentlyLog write to the file directly; INITIALIZING, TRIMMING and
     * FUNCTIONAL_WITHOUT_FILE all divert lines into pendingLines.
     */
    private val state = MutableStateFlow(TracingInteractorImpl.TracingState.INITIALIZING)

    private val eventFlow = MutableSharedFlow<Any>()

    // Counter for lines in the file
    private val lineCount = AtomicInteger()

    // Mutex for thread-safe operations
    private val mutex = Mutex()

    // Timestamp formatter, e.g.: "07-15 18:57:22.020"
    private val timestampFormat = SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.UK)

    // Buffer for storing messages before trimming and reinitialization
    private val pendingLines = ArrayList<String>()

    // Writer for efficient file operations
    private var traceWriter: BufferedWriter? = null

    /**
     * Copies the file to external storage under fileName followed by the yyyy-MM-dd_HH-mm-ss time
     * and ".log", and does nothing when the trace file doesn't exist.
     */
    fun exportTraceFile(fileName: String) {
        val storageDir = Environment.getExternalStorageDirectory()
        val formatter = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.UK)
        val dateTime = formatter.format(Date())
        val finalFileName = fileName + dateTime + ".log"
        val finalFileFullPath = File(storageDir, finalFileName)
        try {
            // With overwrite = true, a second export under the same name within the same second
            // replaces the first one.
            if (traceFile.exists()) traceFile.copyTo(finalFileFullPath, overwrite = true)
        } catch (e: Exception) {
            // ErrorPolicy decides which failures propagate; the rest are reported to Crashlytics,
            // and a failure of that report is swallowed.
            if (ErrorPolicy.shouldRethrow(e)) throw e
            try {
                CrashlyticsLogger.recordException(e)
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Rewrites the trace file with its last lines followed by the pending lines,
     * or creates it when it doesn't exist.
     */
    private suspend fun trimAndReinitIfNeeded() {
        // Observers see TRIMMING until FUNCTIONAL or FUNCTIONAL_WITHOUT_FILE is emitted at the
        // end.
        state.emit(TracingInteractorImpl.TracingState.TRIMMING)

        try {
            // Closing flushes the buffered text into the file before the file is read back and
            // truncated.
            traceWriter?.close()

            if (traceFile.exists()) {
                val size = traceFile.length()
                // A file over 10485760 bytes is reported, and trimming still goes on unless
                // ErrorPolicy rethrows the report.
                if (size > 10485760L) {
                    TracingInteractorImpl.TracesFileSizeIsLargerThenExpected("Size: $size").run {
                        if (ErrorPolicy.shouldRethrow(this)) throw this
                        try {
                            CrashlyticsLogger.recordException(this)
                        } catch (_: Exception) {
                        }
                    }
                }

                // The whole file is read into memory first, because opening a FileOutputStream
                // without append truncates it on the next step.
                val lines = traceFile.readLines()

                traceWriter = BufferedWriter(
                    OutputStreamWriter(FileOutputStream(traceFile), Charsets.UTF_8),
                    8192
                )

                // Write last lines
                val totalNeeded = pendingLines.size
                val maxLinesToKeep = 8000
                // With 8000 lines on disk and 5 pending, the last 7995 old lines are kept and
                // lineCount becomes 8000; with 100 on disk and 5 pending, all 100 are kept and it
                // becomes 105.
                lineCount.set(minOf(maxLinesToKeep, lines.size + totalNeeded))

                lines.takeLast(maxOf(0, maxLinesToKeep - totalNeeded))
                    .forEach { line ->
                        traceWriter?.apply {
                            append(line)
                            append('\n')
                        }
                    }
            } else {
                // A new file has no old lines to keep, and lineCount is not reset on this path.
                traceWriter = BufferedWriter(
                    OutputStreamWriter(FileOutputStream(traceFile), Charsets.UTF_8),
                    8192
                )
            }

            // Pending lines follow the kept tail, so the newest entries end up at the bottom.
            pendingLines.forEach { line ->
                traceWriter?.apply {
                    append(line)
                    append('\n')
                }
            }

            traceWriter?.flush()
            // Cleared only after a successful flush; if anything above throws, the lines stay in
            // pendingLines.
            pendingLines.clear()
            state.emit(TracingInteractorImpl.TracingState.FUNCTIONAL)
        } catch (e: Exception) {
            if (ErrorPolicy.shouldRethrow(e)) throw e
            try {
                CrashlyticsLogger.recordException(e)
            } catch (_: Exception) {
            }
            // Because this state isn't FUNCTIONAL, later lines keep queuing in pendingLines
            // instead of being written.
            state.emit(TracingInteractorImpl.TracingState.FUNCTIONAL_WITHOUT_FILE)
        }
    }

    override fun persistentlyLog(tag: String, text: String, throwable: Throwable?) {
        CrashlyticsLogger.log("$tag: $text")
        if (TracingInteractor.persistentLogEnabled.get()) {
            // Time and thread id are taken before the launch, so they describe the caller and not
            // the IO worker thread.
            val timestamp = System.currentTimeMillis()
            val tid = Process.myTid()
            coroutineScope.launch {
                // SimpleDateFormat is not thread-safe, so the shared formatter is used only inside
                // a lock on itself.
                val line = "${synchronized(timestampFormat) { timestampFormat.format(Date(timestamp)) }} $tid $tag: $text"
                mutex.withLock {
                    // The state check and the append happen under the same mutex, so another
                    // logging coroutine can't swap or close the writer partway through.
                    if (state.value == TracingInteractorImpl.TracingState.FUNCTIONAL) {
                        traceWriter?.apply {
                            append(line)
                            append('\n')
                            // Each line is flushed at once instead of waiting in the 8192-char
                            // buffer.
                            flush()
                        }
                        // The 8001st counted line triggers a trim back to at most 8000 lines, and
                        // the trim runs while this coroutine still holds the mutex.
                        if (lineCount.incrementAndGet() > 8000) trimAndReinitIfNeeded()
                    } else {
                        // Queued lines are written after the kept tail the next time
                        // trimAndReinitIfNeeded succeeds.
                        pendingLines.add(line)
                    }
                }
            }
        }
        // A CancellationException is neither logged nor recorded; for a null throwable only the
        // stack string is logged and nothing is recorded.
        if (throwable !is CancellationException) {
            val s = Log.getStackTraceString(throwable)
            CrashlyticsLogger.log(s)
            if (throwable != null) {
                // This can rethrow to the caller after the line has already been queued for the
                // file.
                if (ErrorPolicy.shouldRethrow(throwable)) throw throwable
                try {
                    CrashlyticsLogger.recordException(throwable)
                } catch (_: Exception) {
                }
            }
        }
    }
}
