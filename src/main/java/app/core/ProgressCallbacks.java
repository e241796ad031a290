/*
 * Callback contract for start, stop and finish events; implementers must define all three.
 */
package app.core;

public interface ProgressCallbacks {
    void onStart();

    void onStop();

    void onFinish();
}
