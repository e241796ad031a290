/*
 * Pairs a growable array, which starts with 16 reference slots, with a reference queue.
 */
package app.core;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;

public final class ReferenceRegistry {
    public final GrowableArray references = new GrowableArray(new Reference[16]);
    public final ReferenceQueue referenceQueue = new ReferenceQueue();
}
