/*
 * Delegate implementation that holds the single DelegateTarget given at construction.
 */
package app.core;

public final class Wrapper implements Delegate {

    public final DelegateTarget delegate;

    public Wrapper(DelegateTarget obj) {
        this.delegate = obj;
    }
}
