/*
 * Supplies the current value of a flow source wrapped in a new ValueHolder each time it is
 * invoked.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class ValueProvider implements Function0 {

    public final int kind;

    public final StateFlowSource source;

    /**
     * The field's type is StateFlowSource, but each read casts it back to
     * kotlinx.coroutines.flow.o0, so the object passed in here must remain of that type.
     */
    public ValueProvider(kotlinx.coroutines.flow.o0 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    public final ValueHolder compute() {
        // Every branch does the same thing, so kind does not affect the result. Each call takes a
        // fresh snapshot of the value and never reuses a holder.
        switch (this.kind) {
            case 0:
                return new ValueHolder(((kotlinx.coroutines.flow.o0) this.source).getValue());
            case 1:
                return new ValueHolder(((kotlinx.coroutines.flow.o0) this.source).getValue());
            case 2:
                return new ValueHolder(((kotlinx.coroutines.flow.o0) this.source).getValue());
            case 3:
                return new ValueHolder(((kotlinx.coroutines.flow.o0) this.source).getValue());
            case 4:
                return new ValueHolder(((kotlinx.coroutines.flow.o0) this.source).getValue());
            case 5:
                return new ValueHolder(((kotlinx.coroutines.flow.o0) this.source).getValue());
            default:
                return new ValueHolder(((kotlinx.coroutines.flow.o0) this.source).getValue());
        }
    }

    @Override
    public final Object invoke() {
        // Delegates to compute on every branch; the return type is Object because of the Function0
        // contract.
        switch (this.kind) {
            case 0:
                return compute();
            case 1:
                return compute();
            case 2:
                return compute();
            case 3:
                return compute();
            case 4:
                return compute();
            case 5:
                return compute();
            default:
                return compute();
        }
    }
}
