/*
 * Wraps an upstream flow and, on collection, routes its values through one of three
 * notification-center collectors before they reach the downstream collector. The kind value given
 * at construction fixes which wrapper is used. Each wrapper receives the downstream collector
 * together with the shared NotificationCenterInteractor. The upstream is collected straight into
 * that wrapper, so every item passes through it.
 */
package app.core;

import kotlinx.coroutines.flow.FlowCollector;

import com.dorrarex.petka.domain.notification_center.LostPetNotificationMapper;
import com.dorrarex.petka.domain.notification_center.LostPetNotificationsFilter;
import com.dorrarex.petka.domain.notification_center.NotificationCenterInteractor;
import com.dorrarex.petka.domain.notification_center.UserPetNotificationsFilter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CombinedFlow2 implements Flow2 {
    public final Flow2 upstream;
    public final NotificationCenterInteractor notificationCenter;
    /**
     * 0 selects LostPetNotificationsFilter and 1 selects UserPetNotificationsFilter. Any other
     * value, including negatives, selects LostPetNotificationMapper.
     */
    public final int kind;

    public CombinedFlow2(kotlinx.coroutines.flow.j0 upstream, NotificationCenterInteractor notificationCenter, int kind) {
        this.kind = kind;
        this.upstream = upstream;
        this.notificationCenter = notificationCenter;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Flow2 flow2 = this.upstream;
        NotificationCenterInteractor notificationCenterInteractor = this.notificationCenter;
        Object result;
        // A new wrapper collector is built on each collect call, so no collector state is shared
        // between separate collections.
        switch (this.kind) {
            case 0:
                LostPetNotificationsFilter lostPetNotificationsFilter = new LostPetNotificationsFilter(collector, notificationCenterInteractor);
                result = flow2.collect(lostPetNotificationsFilter, continuation);
                // Keeps the coroutine suspension marker so the caller suspends correctly. A normal
                // completion is reported as Unit. The same rule is repeated in every branch.
                if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    result = Unit.INSTANCE;
                }
                break;
            case 1:
                UserPetNotificationsFilter userPetNotificationsFilter = new UserPetNotificationsFilter(collector, notificationCenterInteractor);
                result = flow2.collect(userPetNotificationsFilter, continuation);
                if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    result = Unit.INSTANCE;
                }
                break;
            default:
                LostPetNotificationMapper lostPetNotificationMapper = new LostPetNotificationMapper(collector, notificationCenterInteractor);
                result = flow2.collect(lostPetNotificationMapper, continuation);
                if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    result = Unit.INSTANCE;
                }
                break;
        }
        return result;
    }
}
