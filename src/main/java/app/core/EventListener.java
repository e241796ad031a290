/*
 * Named listener that receives timed events, each with an interval and a name, plus a completion
 * call.
 */
package app.core;

public interface EventListener {
    void onComplete();

    String getName();

    void onEvent(long intervalMs, String eventName);
}
