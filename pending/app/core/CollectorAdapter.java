/*
 * Routes every collection of a wrapped Flow2 through an intermediate collector picked by an
 * integer that is fixed when the adapter is built. On collect, the caller's collector is passed to
 * the chosen wrapper's constructor, that wrapper is handed to the delegate's collect along with
 * the caller's continuation, and the delegate's result is reduced to either the suspension marker
 * or Unit. The two final fields are the only state. Every collect call reads them without changing
 * them, so one adapter can be collected repeatedly, and the only order required is that
 * construction comes first.
 */
package app.core;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Wraps the downstream collector in one of thirty collector types chosen by type, then collects
 * the delegate through that wrapper. Values reach the caller's collector only through the wrapper,
 * so each branch decides what gets forwarded.
 */
public final class CollectorAdapter implements Flow2 {

    /**
     * This is the selector read by the switch in collect. Because it is final, a wrong value
     * cannot be corrected later, and a different wrapper needs a new adapter.
     */
    public final int type;

    /**
     * This is the upstream flow. collect never reads its values itself. It only passes the chosen
     * wrapper to this flow, so whatever this flow emits is exactly what the wrapper receives, in
     * the same order.
     */
    public final Flow2 delegate;

    /**
     * type is fixed here and never changes, so every collect call on one instance uses the same
     * wrapper class. Values 0 to 28 select an explicit case; every other value, including
     * negatives and 29, selects the default branch.
     */
    public CollectorAdapter(Flow2 delegate, int type) {
        this.type = type;
        // Neither argument is checked. A null delegate is accepted here and fails with a
        // NullPointerException only when collect first runs, not at construction.
        this.delegate = delegate;
    }

    /**
     * The continuation is passed straight to the delegate and never wrapped. Suspension and
     * resumption therefore happen inside the delegate's collection, and this method only inspects
     * the value the delegate returns.
     */
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Each branch calls delegate.collect exactly once with a fresh wrapper, so every collect
        // call starts a new collection of the delegate with no state carried over from earlier
        // calls.
        switch (type) {
            // The cases differ only in which wrapper class is constructed. The delegate call and
            // the result handling are the same in each, so a new case must copy both lines
            // unchanged.
            case 0:
                // The caller's collector is the only argument each wrapper receives, so a wrapper
                // never sees type or delegate. For example, with type 0 the collector is wrapped
                // in an l1 instance, and that instance, not the caller's collector, is what the
                // delegate emits into.
                Object result = delegate.collect(new androidx.compose.material.l1(collector), continuation);
                // The suspension marker must be passed back unchanged so the calling coroutine
                // suspends and is resumed later through the continuation. Any other result is
                // replaced by Unit because the caller only needs to know that collection finished.
                // Every branch below repeats this rule and must keep it.
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            case 1:
                result = delegate.collect(new androidx.constraintlayout.compose.carousel.d(collector), continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            case 2:
                result = delegate.collect(new androidx.datastore.core.d(collector), continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            case 3:
                result = delegate.collect(new androidx.work.impl.model.a(collector), continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            case 4:
                result = delegate.collect(new com.dorrarex.petka.data.ktags.KtagListMappingCollector(collector), continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            case 5:
                result = delegate.collect(new com.dorrarex.petka.data.location.TagsProximityMapCollector(collector), continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            case 6:
                result = delegate.collect(new com.dorrarex.petka.data.location.GeoDataFilterCollector(collector), continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            case 7:
                result = delegate.collect(new com.dorrarex.petka.data.myk.BooleanFilterCollector(collector), continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            case 8:
                result = delegate.collect(new com.dorrarex.petka.domain.analytics.main_screen.ListSizeCollector(collector), continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            case 9:
                result = delegate.collect(new com.dorrarex.petka.domain.analytics.shared.LastDetectTimesMapper(collector), continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            case 10:
                result = delegate.collect(new com.dorrarex.petka.domain.auth.AccountDeletedFilterCollector(collector), continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            case 11:
                result = delegate.collect(new com.dorrarex.petka.domain.crashlytics.KtagsCountCollector(collector), continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            case 12:
                result = delegate.collect(new com.dorrarex.petka.domain.crashlytics.PetsCountCollector(collector), continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            case 13:
                result = delegate.collect(new com.dorrarex.petka.domain.initialization.FilteredFlowCollector(collector), continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            case 14:
                result = delegate.collect(new com.dorrarex.petka.domain.initialization.MappedFlowCollector(collector), continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            case 15:
                result = delegate.collect(new com.dorrarex.petka.domain.kisa.TagNameMapper(collector), continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            case 16:
                result = delegate.collect(new com.dorrarex.petka.domain.location.KtagIdMapCollector(collector), continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            case 17:
                result = delegate.collect(new com.dorrarex.petka.domain.lost_mode.PairFirstFlowCollector(collector), continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            case 18:
                result = delegate.collect(new com.dorrarex.petka.domain.lost_mode.UserLostPetDetectionMapper(collector), continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            case 19:
                result = delegate.collect(new com.dorrarex.petka.domain.notification_center.TrueBooleanFilter(collector), continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            case 20:
                result = delegate.collect(new com.dorrarex.petka.domain.notification_center.HasUnreadNotificationsMapper(collector), continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            case 21:
                result = delegate.collect(new com.dorrarex.petka.domain.notification_center.PetNotificationsCombiner(collector), continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            case 22:
                result = delegate.collect(new com.dorrarex.petka.domain.notification_center.TrueValueFilter(collector), continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            case 23:
                result = delegate.collect(new com.dorrarex.petka.domain.pets_info.PetsInfoFirstCollector(collector), continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            case 24:
                result = delegate.collect(new com.dorrarex.petka.domain.pets_info.PetsInfoSecondCollector(collector), continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            case 25:
                result = delegate.collect(new com.dorrarex.petka.domain.sound_playing.UnitMappingCollector(collector), continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            case 26:
                result = delegate.collect(new com.dorrarex.petka.domain.sound_playing.KtagByIdCollector(collector), continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            case 27:
                result = delegate.collect(new com.dorrarex.petka.presentation.main_screen.UserIdCollector(collector), continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            case 28:
                result = delegate.collect(new com.dorrarex.petka.presentation.main_screen.host.FilteringCollector(collector), continuation);
                // Case 28 is the last explicit case. Adding a case 29 would move that value away
                // from the default branch, because the switch matches exact values and has no
                // ranges.
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            // Catches every type outside 0 to 28 without raising an error, so a mistyped value
            // silently gets this wrapper.
            default:
                // For example, type 29, type 100 and type -1 all reach this line and wrap the
                // caller's collector in MapStateConverter, just as an intended default would.
                // Nothing here tells a deliberate default apart from an unexpected value.
                result = delegate.collect(new com.dorrarex.petka.presentation.main_screen.map.MapStateConverter(collector), continuation);
                // The comparison uses ==, which is identity, so only the single shared
                // COROUTINE_SUSPENDED object counts as suspension. Any other object, including one
                // the delegate returns after finishing normally, is replaced by Unit.INSTANCE
                // before it reaches the caller.
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
        }
    }
}
