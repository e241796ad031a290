/*
 * Callback interface whose single method receives a ResultData.
 */
package app.core;

public interface Listener3 {
    void deliver(ResultData resultData);
}
