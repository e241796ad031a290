/*
 * Pointer input holder that builds its handler object in the constructor, passing itself; onEvent,
 * state and enabled are public and mutable.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class PointerInputNode implements PointerInputHandler {
    public Function1 onEvent;
    public final androidx.compose.ui.input.pointer.b pointerHandler;
    public PointerState state;
    public boolean enabled;

    public PointerInputNode() {
        this.pointerHandler = new androidx.compose.ui.input.pointer.b(this);
    }
}
