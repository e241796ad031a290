/*
 * Session record with a name, start and end times and a pending set. It lazily builds one Channel2
 * per integer id, tied to this session and its current name.
 */
package app.core;

import java.util.HashSet;

public final class SessionState extends SessionBase2 {
    public ArrayMap2 cache;
    public Long endTime;
    public HashSet pending;
    public String name;
    public Long startTime;

    @Override
    public final void reset() {
    }

    public final Channel2 getOrCreateEntry(Integer id) {
        // cache must already be assigned. Repeated calls with the same id return the same entry,
        // and the name is read only when an entry is created, so later renames leave existing
        // entries unchanged.
        if (this.cache.containsKey(id)) {
            return (Channel2) this.cache.get(id);
        } else {
            Channel2 entry = new Channel2(this, this.name);
            this.cache.put(id, entry);
            return entry;
        }
    }

    public SessionState(SessionHost host) {
        super(host);
    }
}
