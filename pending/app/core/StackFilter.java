/*
 * Kotlin function object whose kind picks its behaviour. For kinds 16 and 17, and for any kind not
 * listed in invoke, it treats the argument as a stack list. It returns the entries not of the
 * captured value's class, with the captured value added last. The listed kinds 0 to 4, 10, 12 to
 * 15, 23 and 26 to 28 ignore the argument and return the captured value.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class StackFilter implements Function1 {
    public final int kind;
    public final Object captured;

    public StackFilter(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    // Drops entries of the captured value's class and appends the captured value on top
    public final List filterStack(List stack) {
        int localKind = kind;
        Object localCaptured = captured;
        // All three branches run the same filtering, so kind does not change the result here.
        switch (localKind) {
            case 16:
                {
                    ArrayList result = SharedHelpers.newCheckedList(stack, "stack");
                    for (Object elem : stack) {
                        // Class matching is exact, so instances of subclasses are kept. A null
                        // entry or a null captured value throws NullPointerException. For example,
                        // a stack [A1, B, A2] with a captured A3 of class A gives [B, A3].
                        if (elem.getClass() == localCaptured.getClass()) {
                            continue;
                        }
                        result.add(elem);
                    }
                    // plus appends the captured value after the kept entries, so it always ends up
                    // on top, and at most one entry of its class remains.
                    return CollectionsKt.plus(result, localCaptured);
                }
            case 17:
                {
                    ArrayList result = SharedHelpers.newCheckedList(stack, "stack");
                    for (Object elem : stack) {
                        if (elem.getClass() == localCaptured.getClass()) {
                            continue;
                        }
                        result.add(elem);
                    }
                    return CollectionsKt.plus(result, localCaptured);
                }
            default:
                {
                    ArrayList result = SharedHelpers.newCheckedList(stack, "stack");
                    for (Object elem : stack) {
                        if (elem.getClass() == localCaptured.getClass()) {
                            continue;
                        }
                        result.add(elem);
                    }
                    return CollectionsKt.plus(result, localCaptured);
                }
        }
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 0:
                return captured;
            case 1:
                return captured;
            case 2:
                return captured;
            case 3:
                return captured;
            case 4:
                return captured;
            case 10:
                return captured;
            case 12:
                return captured;
            case 13:
                return captured;
            case 14:
                return captured;
            case 15:
                return captured;
            case 16:
                // For the filtering kinds, an argument that is not a List fails this cast with
                // ClassCastException.
                return filterStack((List) arg);
            case 17:
                return filterStack((List) arg);
            case 23:
                return captured;
            case 26:
                return captured;
            case 27:
                return captured;
            case 28:
                return captured;
            default:
                return filterStack((List) arg);
        }
    }
}
