/*
 * Begins an RSSI recording session by resetting the log with a header of tag id and start time,
 * then launching RSSI collection on the component's scope.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

import kotlinx.coroutines.launch
import java.util.Date

internal class StartRecordingAction(private val receiver: HncDevComponent): kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        receiver.run {
            Date().time

            with (logBuilder) {
                // Clearing drops text left from an earlier session, since stopping does not clear
                // the log.
                clear()
                append("mac: $tagId")
                append('\n')
                append("start time: " + Date() + " [${Date().time}]")
                append('\n')
                append("-------------------------------------------------")
                append('\n')
            }

            // Cancelling the previous job first keeps a repeated start from leaving two collectors
            // running.
            recordingState?.cancel(null)

            recordingState = scope.launch(
                block = { recordRssi(this@run) }
            )
            isRecording.value = true
        }
    }
}
