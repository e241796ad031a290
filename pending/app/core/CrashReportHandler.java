/*
 * Uncaught-exception handler that releases the component host's state first, then reports the
 * throwable to that state's reporter under this handler's tag.
 */
package app.core;

public final class CrashReportHandler implements Thread.UncaughtExceptionHandler {
    public final String tag;
    public final HostHolder host;

    public CrashReportHandler(HostHolder core, String tag) {
        this.host = core;
        this.tag = tag;
    }

    @Override
    public synchronized void uncaughtException(Thread t, Throwable e) {
        HostState state = ((ComponentHost) this.host.componentHost).state;
        ComponentHost.release(state);

        state.reporter.report(e, this.tag);
    }
}
