/*
 * Keeps a persistent trace log in a text file in the app's files directory, written by coroutines
 * on the IO dispatcher. initPersistentLogsAsync optionally copies the existing file to external
 * storage, reopens it through trimAndReinitIfNeeded, and starts a collector that flushes the
 * writer whenever eventFlow fires. Until the file is open, persistentlyLog buffers formatted lines
 * in pendingLines. After that it appends them directly, and an error switches the state to
 * FUNCTIONAL_WITHOUT_FILE. The writer, the buffer and the state changes are touched under one
 * mutex.
 */
package com.dorrarex.core_utils.logs

import android.content.Context
import android.os.Environment
import android.util.Log
import com.dorrarex.crashlytics.CrashlyticsLogger
// ColorTools (pending) holds these crash helpers among unrelated members; ErrorPolicy has just them.
import app.core.ErrorPolicy as ColorTools
import app.core.InitFlags
import java.io.File
import java.io.FileWriter
import java.io.Writer
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object TracingInteractorImpl {

    internal class TracesFileSizeIsLargerThenExpected(message: String) : RuntimeException(message)

    internal enum class TracingState {
        INITIALIZING,

        /**
         * trimAndReinitIfNeeded is running
         */
        TRIMMING,

        /**
         * Something happened (e.g. an exception occurred), persistent logs are disabled.
         */
        FUNCTIONAL_WITHOUT_FILE,
        FUNCTIONAL
    }

    /**
     * Compared against Int counts. For example, a file already holding 12000 lines is opened for
     * append. The next logged line makes lineCount 12001, which calls trimAndReinitIfNeeded; it
     * sees 12001 > 12000 existing lines, truncates the file and restarts the count at 0.
     */
    private const val MAX_TRACE_LINES = 12000.0

    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * SimpleDateFormat is not thread-safe and IO threads share this instance, so persistentlyLog
     * formats inside synchronized(timeFormat).
     */
    private val timeFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    private val state = MutableStateFlow(TracingState.INITIALIZING)

    /**
     * The one-slot buffer with DROP_OLDEST means emit never suspends. persistentlyLog can
     * therefore emit while holding the mutex that the flush collector needs, and a burst of writes
     * collapses into one pending flush.
     */
    private val eventFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    private var traceFile: File? = null

    private var traceWriter: Writer? = null

    private val mutex = Mutex()

    /**
     * Set from the file's line count on reopen, then raised once per persistentlyLog call, whether
     * or not a stack trace is also written.
     */
    private val lineCount = AtomicInteger()

    // строки, пришедшие до инициализации файла
    private val pendingLines = ArrayList<String>()

    fun flushBeforeCrash() {
        // Blocks the calling thread until the mutex is free, so a write in progress finishes
        // before the flush; does nothing while no writer is open.
        runBlocking {
            mutex.withLock {
                traceWriter?.flush()
            }
        }
    }

    fun initPersistentLogsAsync(
        context: Context,
        copyTracesToExternalStorage: Boolean,
        externalTraceFileNamePrefix: String
    ) {
        scope.launch {
            // Assigned before the lock is taken; exportTraces and trimAndReinitIfNeeded read it
            // under the lock.
            traceFile = File(context.filesDir, "persistent_traces.txt")
            mutex.withLock {
                if (copyTracesToExternalStorage)
                    // Export runs before trimming, so the copy holds the file as the previous run
                    // left it, before it can be truncated.
                    exportTraces(externalTraceFileNamePrefix)

                trimAndReinitIfNeeded()
                // Set once trimAndReinitIfNeeded returns, also when it ended in
                // FUNCTIONAL_WITHOUT_FILE.
                InitFlags.persistentLogsReady.set(/* newValue = */ true)
            }
        }

        eventFlow
            .onEach {
                mutex.withLock {
                    traceWriter?.flush()
                }
            }
            .catch { t -> ColorTools.reportCrash(t) }
            .launchIn(scope)
    }

    fun persistentlyLog(logTime: Long, threadId: Int, tag: String, text: String, t: Throwable?) {
        scope.launch {
            // Built outside the lock; a stack trace is kept as a separate entry after this line.
            val line = "${synchronized(timeFormat) { timeFormat.format(Date(logTime)) }} $threadId $tag: $text"

            mutex.withLock {
                // In FUNCTIONAL_WITHOUT_FILE the empty else branch drops the line.
                when (state.value) {
                    TracingState.INITIALIZING -> {
                        // trimAndReinitIfNeeded writes these buffered entries once the file is
                        // open.
                        pendingLines.add(line)
                        t?.let {
                            pendingLines.add(Log.getStackTraceString(it))
                        }
                    }
                    TracingState.TRIMMING -> {
                        val e = IllegalStateException("Trying to write a log to traces while trimming file")
                        // The line itself is discarded and only this exception is recorded, unless
                        // ColorTools.hasForceCrashCause returns true, in which case it is rethrown
                        // out of the coroutine.
                        if (ColorTools.hasForceCrashCause(e)) throw e
                        try {
                            CrashlyticsLogger.recordException(e)
                        } catch (ignored: Exception) {
                        }
                    }
                    TracingState.FUNCTIONAL -> {
                        try {
                            traceWriter?.append(line)?.appendLine()
                            t?.let {
                                traceWriter?.append(Log.getStackTraceString(it))?.appendLine()
                            }
                            if (lineCount.incrementAndGet() > MAX_TRACE_LINES) {
                                // Runs with the mutex already held, as trimAndReinitIfNeeded
                                // expects; no flush event is sent because trimming flushes the new
                                // writer itself.
                                trimAndReinitIfNeeded()
                            } else {
                                eventFlow.emit(Unit)
                            }
                        } catch (e: Exception) {
                            // Any other failure is recorded and stops file writes until
                            // trimAndReinitIfNeeded sets FUNCTIONAL again.
                            if (ColorTools.hasForceCrashCause(e)) throw e
                            try {
                                CrashlyticsLogger.recordException(e)
                            } catch (ignored: Exception) {
                            }
                            // в случае ошибки выключаем персистентное логгирование.
                            state.emit(TracingState.FUNCTIONAL_WITHOUT_FILE)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Копирует файл трейсов во внешнее хранилище с заданным префиксом имени.
     */
    private fun exportTraces(fileNamePrefix: String) {
        val file = traceFile ?: return
        if (!file.exists()) return
        try {
            // The copy lands in the external storage root, named prefix plus file name, replacing
            // an earlier copy; a failure is only recorded.
            file.copyTo(File(Environment.getExternalStorageDirectory(), fileNamePrefix + file.name), overwrite = true)
        } catch (e: Exception) {
            try {
                CrashlyticsLogger.recordException(e)
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Вызывается под [mutex]: переоткрывает файл трейсов, начиная его заново при превышении лимита строк,
     * и дописывает накопленные до инициализации строки.
     */
    private suspend fun trimAndReinitIfNeeded() {
        state.emit(TracingState.TRIMMING)
        try {
            traceWriter?.close()
            traceWriter = null
            val file = traceFile
            if (file == null) {
                state.emit(TracingState.FUNCTIONAL_WITHOUT_FILE)
                return
            }
            // Counts every line already in the file, stack trace lines included.
            val existingLines = if (file.exists()) file.useLines { it.count() } else 0
            val append = existingLines <= MAX_TRACE_LINES
            // With append false, FileWriter truncates the file, so it starts anew.
            val writer = FileWriter(file, append)
            traceWriter = writer
            lineCount.set(if (append) existingLines else 0)
            pendingLines.forEach { writer.append(it).appendLine() }
            // Each pending entry counts as one line, even a multi-line stack trace.
            lineCount.addAndGet(pendingLines.size)
            pendingLines.clear()
            writer.flush()
            state.emit(TracingState.FUNCTIONAL)
        } catch (e: Exception) {
            if (ColorTools.hasForceCrashCause(e)) throw e
            try {
                CrashlyticsLogger.recordException(e)
            } catch (ignored: Exception) {
            }
            // Later persistentlyLog calls drop their lines through the empty else branch.
            state.emit(TracingState.FUNCTIONAL_WITHOUT_FILE)
        }
    }
}
