/*
 * Adapts a source into a Flow2 whose collect wraps or combines upstream values according to kind.
 * Kinds 0 and 1 treat source as a single Flow2 and wrap the downstream collector. Any other kind
 * treats source as a Flow2 array and merges it through the coroutines internal helper.
 */
package app.core;

import kotlinx.coroutines.flow.FlowCollector;

import com.dorrarex.petka.domain.ktags.KtagsProximityObserverImpl$startConnectionsObserving$1$invokeSuspend$lambda$2$$inlined$combine$1$3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class FlowCollector2 implements Flow2 {
    public final int kind;
    /**
     * The runtime type must match kind. A Flow2 is needed for kinds 0 and 1, and a Flow2[]
     * otherwise, or the cast in collect throws ClassCastException.
     */
    public final Object source;

    public FlowCollector2(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result;
        switch (this.kind) {
            case 0:
                // KtagsCallsFilterCollector receives every upstream item before the downstream
                // collector does.
                result = ((Flow2) this.source).collect(new com.dorrarex.petka.domain.ktags.KtagsCallsFilterCollector(collector), continuation);
                if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    result = Unit.INSTANCE;
                }
                break;
            case 1:
                result = ((Flow2) this.source).collect(new com.dorrarex.petka.domain.ktags.KtagSetCollector(collector), continuation);
                if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    result = Unit.INSTANCE;
                }
                break;
            default:
                // The same array is handed to the helper both directly and wrapped in a
                // FlowArrayFactory, together with a new combine lambda instance, the collector and
                // the continuation.
                Flow2[] flowArr = (Flow2[]) this.source;
                result = kotlinx.coroutines.flow.internal.i.a(flowArr, new FlowArrayFactory(flowArr), new KtagsProximityObserverImpl$startConnectionsObserving$1$invokeSuspend$lambda$2$$inlined$combine$1$3(null), collector, continuation);
                // A suspension marker is returned as is, and a completed collection is returned as
                // Unit.
                if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    result = Unit.INSTANCE;
                }
                break;
        }
        return result;
    }
}
