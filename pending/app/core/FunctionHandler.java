/*
 * Forwards each event to a Function1 callback until disposed is set, and drops events after that.
 * It always reports autoInvalidate as true and uses the shared default value key from ColorTools.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class FunctionHandler extends NodeBase implements ValueKeyed, EventHandler {

    public boolean disposed;
    public Function1 callback;

    public FunctionHandler(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final boolean autoInvalidate() {
        return true;
    }

    @Override
    public final void onEvent(ApplyTarget event) {
        if (this.disposed) {
            return;
        }
        this.callback.invoke(event);
    }

    @Override
    public final Object getValueKey() {
        return ColorTools.valueKeyDefault;
    }
}
