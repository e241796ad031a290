/*
 * Tracks pending Play services results and, on cancelAll, walks a snapshot of them, calling H()
 * under each result's lock. A result is dropped from tracking only once its p flag reads true.
 */
package app.core;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class ConnectionLossNotifier {

    /**
     * The WeakHashMap backing means this set does not keep results alive. The synchronized wrapper
     * guards each add and remove.
     */
    public final Set pendingResults = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap()));
    public final PendingResultListener callback = new PendingResultListener(this);
    /**
     * A shared Status carrying code 8 and a lost-connection message, built once for the class.
     */
    public static final Status CONNECTION_LOST_STATUS = new Status(8, "The connection to Google Play services was lost", null, null);

    public final void cancelAll() {
        // Copying to an array first lets the loop remove entries without changing the set it
        // iterates over.
        BasePendingResult[] basePendingResultArr = (BasePendingResult[]) this.pendingResults.toArray(new BasePendingResult[0]);
        for (BasePendingResult basePendingResult : basePendingResultArr) {
            basePendingResult.l.set(null);
            boolean done;
            // The inner synchronized block takes the same h lock again. Java monitors are
            // reentrant, so this does not block.
            synchronized (basePendingResult.h) {
                if (basePendingResult.i.get() == null || !basePendingResult.r) {
                    basePendingResult.H();
                }
                synchronized (basePendingResult.h) {
                    done = basePendingResult.p;
                }
            }
            // Results whose p flag is still false stay in the set and are visited again by the
            // next cancelAll.
            if (done) {
                this.pendingResults.remove(basePendingResult);
            }
        }
    }
}
