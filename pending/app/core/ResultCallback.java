/*
 * Callback interface that receives a single Outcome through onResult.
 */
package app.core;

public interface ResultCallback {
    void onResult(Outcome result);
}
