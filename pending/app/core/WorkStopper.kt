/*
 * Hands stopWork requests to the executor as a ContentResourceLoadTask carrying the spec ID and
 * the reason.
 */
package app.core

class WorkStopper(
        private val processor: Processor,
        private val workTaskExecutor: WorkTaskExecutor
) {
    fun stopWork(workSpecId: WorkSpecId, reason: Int) {
        workTaskExecutor.execute(ContentResourceLoadTask(processor, workSpecId, false, reason))
    }
}
