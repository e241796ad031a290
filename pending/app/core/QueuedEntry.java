/*
 * Records one change with its type, payload and timestamp. active starts true and is the only
 * field that can change afterwards.
 */
package app.core;

public final class QueuedEntry {
    public final ChangeType changeType;
    public final EntryPayload payload;
    public final long timestamp;
    public boolean active;

    public QueuedEntry(final ChangeType changeType, final EntryPayload payload, final long timestamp) {
        this.changeType = changeType;
        this.payload = payload;
        this.timestamp = timestamp;
        this.active = true;
    }
}
