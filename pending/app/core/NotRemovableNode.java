/*
 * Coroutine internal list node whose g() override always returns false.
 */
package app.core;

public class NotRemovableNode extends kotlinx.coroutines.internal.a {
    @Override  // kotlinx.coroutines.internal.a
    public final boolean g() {
        return false;
    }
}
