/*
 * Combines several small callbacks in one class, each picking its behavior from the variant number
 * given at construction and casting the target to whatever that branch needs. It acts as a
 * consumer that runs a RunnableAction, as a predicate, as a snap-fling handler for Compose scroll
 * snapping, and as a stream mapper. Each method reads the variant through its own table, so the
 * same number leads to different work depending on which method is called.
 */
package app.core;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

public final class SwitchingFunction implements SnapFlingHandler, ObjectFilter, ObjectMapper {
    /**
     * Chooses the branch in each method; for example, 1 negates a condition in test but delegates
     * to mapValue in apply.
     */
    public final int variant;
    public final Object target;

    public SwitchingFunction(Object target, int i) {
        this.variant = i;
        this.target = target;
    }

    /**
     * Ignores the value and runs the target, whatever the variant.
     */
    @Override
    public void accept(Object value) {
        ((RunnableAction) this.target).run();
    }

    @Override
    public boolean test(Object value) {
        switch (this.variant) {
            case 1:
                return !((BooleanCondition) this.target).getAsBoolean();
            case 2:
                return ((Class) this.target).isInstance(value);
            default:
                return Checks.areEqual(value, this.target);
        }
    }

    /**
     * Both branches build the same spec from density. Variant 0 passes a DecaySettings target to
     * b.a. Every other variant passes AnimationSettings to b.b together with a speed whose sign
     * comes from density; for example, velocity -300 and density 2 give 300.
     */
    public Object flingWithSnap(ScrollTarget scrollScope, float initialVelocity, float density, Function1 remainingDistanceAccessor, Continuation $completion) {
        int i = this.variant;
        Object target = this.target;
        switch (i) {
            case 0:
                Object result = androidx.compose.foundation.gestures.snapping.b.a(scrollScope, initialVelocity, AnimationSpecs.create(0.0f, density, 28), (DecaySettings) target, remainingDistanceAccessor, $completion);
                // A coroutine suspended marker is returned unchanged so the caller can suspend;
                // any other result is cast to AnimationOutcome.
                if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return (AnimationOutcome) result;
                }
                return result;
            default:
                SpringSpecHolder animationSpec = AnimationSpecs.create(0.0f, density, 28);
                float abs = Math.abs(initialVelocity);
                Object result2 = androidx.compose.foundation.gestures.snapping.b.b(scrollScope, Math.signum(density) * abs, initialVelocity, animationSpec, (AnimationSettings) target, remainingDistanceAccessor, $completion);
                if (result2 != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return (AnimationOutcome) result2;
                }
                return result2;
        }
    }

    @Override
    public Object apply(Object value) {
        int i = this.variant;
        Object target = this.target;
        switch (i) {
            case 0:
                return mapValue(value);
            case 1:
                return mapValue(value);
            case 2:
                return ObservableOps.zipIterable((List) value, (ObjectMapper) target, false, ObservableOps.bufferSize());
            default:
                Object apply = ((io.reactivex.internal.operators.observable.e) target).d.apply(new Object[]{value});
                Checks.requireNonNull(apply, "The combiner returned a null value");
                return apply;
        }
    }

    /**
     * Both branches apply the target mapper and reject a null result. Variant 0 wraps the returned
     * Iterable as a stream. Every other variant wraps the returned stream in f0 with 1 and 2, maps
     * items with a ConstantMapper holding the original value, and uses that value as the default
     * when the stream is empty.
     */
    public ObservableStream mapValue(Object value) {
        int i = this.variant;
        Object target = this.target;
        switch (i) {
            case 0:
                Object apply = ((ObjectMapper) target).apply(value);
                Checks.requireNonNull(apply, "The mapper returned a null Iterable");
                return new io.reactivex.internal.operators.observable.k((Iterable) apply, 2);
            default:
                Object apply2 = ((ObjectMapper) target).apply(value);
                Checks.requireNonNull(apply2, "The itemDelay returned a null ObservableSource");
                return new io.reactivex.internal.operators.observable.f0((ObservableStream) apply2, 1L, 2).map(new ConstantMapper(value)).defaultIfEmpty(value);
        }
    }
}
