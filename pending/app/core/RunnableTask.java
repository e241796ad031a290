/*
 * A ScheduledTask that runs a wrapped Runnable, while the base class keeps the submission time and
 * the blocking flag.
 */
package app.core;

public final class RunnableTask extends ScheduledTask {
    public final Runnable runnable;

    public RunnableTask(Runnable runnable, long submissionTime, boolean blocking) {
        super(submissionTime, blocking);
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        this.runnable.run();
    }

    /**
     * Gives text such as Task[Foo@ followed by DebugStrings.identityString of the runnable, then
     * ", 1000, Blocking]". For an anonymous Runnable, getSimpleName is empty, so only the identity
     * string follows "Task[".
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Task[");
        Runnable runnable = this.runnable;
        sb.append(runnable.getClass().getSimpleName());
        sb.append('@');
        sb.append(DebugStrings.identityString(runnable));
        sb.append(", ");
        sb.append(this.submissionTime);
        sb.append(", ");
        return StringBuilderUtils.finishWithChar(sb, this.blocking ? "Blocking" : "Non-blocking", ']');
    }
}
