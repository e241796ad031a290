/*
 * Kotlin function object that sends every value it is invoked with to the target's source through
 * post and returns Unit. The kind field picks a switch branch, but all branches do the same thing,
 * so kind does not change the behaviour.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ForwardingConsumer implements Function1 {
    public final int kind;
    public final CombinedSource target;

    public ForwardingConsumer(CombinedSource target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public void accept(Object value) {
        int localKind = kind;
        CombinedSource localTarget = target;
        switch (localKind) {
            case 0:
                localTarget.getSource().post(value);
                break;
            case 1:
                localTarget.getSource().post(value);
                break;
            default:
                localTarget.getSource().post(value);
                break;
        }
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 0:
                accept(arg);
                return Unit.INSTANCE;
            case 1:
                accept(arg);
                return Unit.INSTANCE;
            default:
                accept(arg);
                return Unit.INSTANCE;
        }
    }
}
