/*
 * run sets the current thread's priority to 10 before delegating to runTask.
 */
package app.core;

public abstract class PriorityRunnable implements Runnable {
    public abstract void runTask();

    public final void run() {
        android.os.Process.setThreadPriority(10);
        runTask();
    }
}
