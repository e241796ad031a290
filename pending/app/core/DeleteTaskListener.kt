/*
 * Forwards the outcome of a finished task to a CompletionEmitter, completing it on success and
 * raising the task's failure otherwise.
 */
package app.core

class DeleteTaskListener(private val emitter: CompletionEmitter) : TaskListener, Listener3 {
    override fun onComplete(task: PendingTask) {
        // Once the emitter is disposed, this callback signals nothing.
        if (!emitter.isDisposed) {
            if (task.succeeded())
                emitter.onComplete()
            else
                emitter.onError(task.failure())
        }
    }

    /**
     * Signals without a disposal check, and tryOnError is given a RuntimeException when failure()
     * returns null.
     */
    override fun onFinished(task: TaskResult) {
        if (task.succeeded())
            emitter.onComplete()
        else
            emitter.tryOnError(task.failure() ?: RuntimeException("Firebase delete task failed without exception"))
    }
}
