/*
 * Function0 that, when invoked, returns a read-only one-element list holding the pair given to the
 * constructor.
 */
package app.core;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class SinglePairListProvider implements Function0 {
    public final int kind;

    public final Pair pair;

    public SinglePairListProvider(Pair pair, int kind) {
        this.kind = kind;
        this.pair = pair;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Pair pair = this.pair;
        // kind 0 and every other value take the same listOf(pair) call.
        switch (kind) {
            case 0:
                return CollectionsKt.listOf(pair);
            default:
                return CollectionsKt.listOf(pair);
        }
    }
}
