/*
 * Makes a flow collector whose behaviour is fixed by the final int kind: kinds 0 and 1 take a Set,
 * and any other kind takes a Map. Every branch finishes at once and returns Unit.INSTANCE without
 * using the continuation, so collecting never suspends here. The three static instances can be
 * shared freely because they hold no state beyond kind.
 */
package com.dorrarex.petka.domain.ktags;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class KtagsLogEmitter implements FlowCollector {
    /**
     * Shared instances for kinds 0, 1 and 2. A new KtagsLogEmitter(7) would act like TWO, since
     * every kind other than 0 or 1 reaches the Map branch.
     */
    public static final KtagsLogEmitter ZERO;
    public static final KtagsLogEmitter ONE;
    public static final KtagsLogEmitter TWO;
    public final int kind;
    static {
        KtagsLogEmitter ktagsLogEmitter = new KtagsLogEmitter(0);
        ZERO = ktagsLogEmitter;
        KtagsLogEmitter ktagsLogEmitter2 = new KtagsLogEmitter(1);
        ONE = ktagsLogEmitter2;
        KtagsLogEmitter ktagsLogEmitter3 = new KtagsLogEmitter(2);
        TWO = ktagsLogEmitter3;
    }

    public KtagsLogEmitter(int i) {
        kind = i;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (kind) {
            case 0: {
                // A value that is not a Set fails here with ClassCastException before anything
                // else runs.
                Set outsideRegions = (Set) obj;
                // The string form is only built; its result is not used.
                switch (kind){
                    case 0:
                        Objects.toString(outsideRegions);
                        Unit unit = Unit.INSTANCE;
                        return unit;
                    default:
                        Objects.toString(outsideRegions);
                        return Unit.INSTANCE;
                }
            }
            case 1: {
                Set insideRegions = (Set) obj;
                switch (kind){
                    case 0:
                        Objects.toString(insideRegions);
                        Unit unit = Unit.INSTANCE;
                        return unit;
                    default:
                        Objects.toString(insideRegions);
                        return Unit.INSTANCE;
                }
            }
            default: {
                // A non-Map value throws ClassCastException here, and an empty map passes an empty
                // entry set on.
                Map map = (Map) obj;
                // The entries, the "; " string and a per-entry callback go to CollectionsKt.m, and
                // its returned value is dropped.
                CollectionsKt.m(map.entrySet(), "; ", null, null, KtagsProximityObserverImpl$3$1$log$1.INSTANCE, 30);
                return Unit.INSTANCE;
            }
        }
    }
}
