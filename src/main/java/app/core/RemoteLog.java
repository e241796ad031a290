package app.core;

import java.util.concurrent.CopyOnWriteArraySet;

/** The remote security client's log: its tag and the handlers it writes to (none are added). */
public final class RemoteLog {
    public static final String tag = "RemoteSecurity";
    public static final CopyOnWriteArraySet handlers = new CopyOnWriteArraySet();

    public static void log() {
    }
}
