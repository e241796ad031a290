/*
 * Sends report envelopes through a transport at highest priority and tracks a level that rises
 * while the send queue is full and falls otherwise. The constructor derives the queue size and the
 * interval from RateSettings, and sendExecutor runs on one thread backed by that bounded queue.
 * sendReport tells its callback whether the send began within two seconds of construction.
 */
package app.core;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.datatransport.Priority;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ReportSender {
    public final double capacity;
    public final SignatureVerifier verifier;
    public final ReportTransport transport;
    public final ArrayBlockingQueue<Runnable> queue;
    public final ThreadPoolExecutor sendExecutor;
    public final long intervalMillis;
    public final int maxSize;
    public final double refillRate;
    public final long startTimeMillis;
    public int level;
    public long lastUpdateMillis;

    public ReportSender(ReportTransport transport, RateSettings settings, SignatureVerifier verifier) {
        double d = settings.capacity;
        long interval = settings.intervalSeconds * 1000L;
        this.capacity = d;
        this.refillRate = settings.refillRate;
        this.intervalMillis = interval;
        this.transport = transport;
        this.verifier = verifier;
        this.startTimeMillis = SystemClock.elapsedRealtime();
        int i = (int) d;
        this.maxSize = i;
        // The queue size is capacity truncated to int, so 4.9 gives room for 4 queued tasks; once
        // the queue is full, ThreadPoolExecutor's default policy rejects new tasks.
        this.queue = new ArrayBlockingQueue<>(i);
        this.sendExecutor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, this.queue);
        this.level = 0;
        this.lastUpdateMillis = 0L;
    }

    /**
     * Moves level by one per whole interval elapsed since lastUpdateMillis.
     */
    public final int getAvailableTokens() {
        if (this.lastUpdateMillis == 0) {
            this.lastUpdateMillis = System.currentTimeMillis();
        }
        // Example: with an interval of 60000 ms and 150000 ms elapsed, this is 2.
        int currentTimeMillis = (int) ((System.currentTimeMillis() - this.lastUpdateMillis) / this.intervalMillis);
        // When the queue is full, level rises, capped at 100; otherwise it falls, floored at 0.
        // Example: level 5 with a queue that is not full and 2 intervals gone gives 3.
        int min = this.queue.size() == this.maxSize ? Math.min(100, this.level + currentTimeMillis) : Math.max(0, this.level - currentTimeMillis);
        // The timestamp moves only when the level changes, so partial intervals keep adding up
        // across calls.
        if (this.level != min) {
            this.level = min;
            this.lastUpdateMillis = System.currentTimeMillis();
        }
        return min;
    }

    public final void sendReport(ReportEnvelope envelope, CompletionSource completionSource) {
        StringBuilder sb = new StringBuilder();
        sb.append("Sending report through Google DataTransport: ");
        sb.append(envelope.id);
        String message = sb.toString();
        // Logs only when the tag is loggable at debug level (3).
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
        // True when the send starts less than 2000 ms after construction, measured on the
        // elapsed-realtime clock.
        boolean recentlyStarted = SystemClock.elapsedRealtime() - this.startTimeMillis < 2000;
        this.transport.send(new PriorityEvent(envelope.report, Priority.HIGHEST), new ReportSendCallback(this, completionSource, recentlyStarted, envelope));
    }
}
