/*
 * An immutable value object holding five event-store limits, with a shared default instance.
 * Equality, hashing and toString all use the same five fields, so two configs built from equal
 * numbers are interchangeable as map keys.
 */
package app.core;

public final class EventStoreConfig {
    /**
     * The arguments follow the constructor's order: 10485760 is the storage cap, 200 the batch
     * size, 10000 the timeout, 604800000 the clean-up age and 81920 the per-row blob cap.
     */
    public static final EventStoreConfig DEFAULT_CONFIG = new EventStoreConfig(10485760L, 200, 10000, 604800000L, 81920);
    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int maxBlobByteSizePerRow;

    public EventStoreConfig(long maxStorageSizeInBytes, int loadBatchSize, int criticalSectionEnterTimeoutMs,
            long eventCleanUpAge, int maxBlobByteSizePerRow) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any subclass instance passes this check too, but the class is final, so only exact
        // EventStoreConfig objects compare field by field.
        if (obj instanceof EventStoreConfig) {
            EventStoreConfig other = (EventStoreConfig) obj;
            return maxStorageSizeInBytes == other.maxStorageSizeInBytes
                    && loadBatchSize == other.loadBatchSize
                    && criticalSectionEnterTimeoutMs == other.criticalSectionEnterTimeoutMs
                    && eventCleanUpAge == other.eventCleanUpAge
                    && maxBlobByteSizePerRow == other.maxBlobByteSizePerRow;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long size = this.maxStorageSizeInBytes;
        // Each step XORs in a field and multiplies by 1000003, letting int overflow wrap. Each
        // long is first folded to an int by XORing its high and low 32 bits, so for example a size
        // of 2^32 + 1 folds to 0.
        int h = ((((int) (size ^ size >>> 32) ^ 1000003) * 1000003 ^ loadBatchSize) * 1000003
                ^ criticalSectionEnterTimeoutMs) * 1000003;
        long age = this.eventCleanUpAge;
        return (h ^ (int) (age >>> 32 ^ age)) * 1000003 ^ maxBlobByteSizePerRow;
    }

    @Override
    public final String toString() {
        // The last field value and the closing brace go through StringBuilders.appendAndClose, not
        // through append.
        return StringBuilders.appendAndClose(new StringBuilder("EventStoreConfig{maxStorageSizeInBytes=")
                .append(maxStorageSizeInBytes).append(", loadBatchSize=").append(loadBatchSize)
                .append(", criticalSectionEnterTimeoutMs=").append(criticalSectionEnterTimeoutMs)
                .append(", eventCleanUpAge=").append(eventCleanUpAge)
                .append(", maxBlobByteSizePerRow="), maxBlobByteSizePerRow, "}");
    }
}
