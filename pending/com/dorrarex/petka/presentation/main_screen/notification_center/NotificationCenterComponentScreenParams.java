/*
 * Serializable singleton marker implementing Lifecycle2. It has no state, so equality reduces to a
 * type check and the hash is a constant. serializer() resolves a lazily built KSerializer shared
 * by all callers.
 */
package com.dorrarex.petka.presentation.main_screen.notification_center;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import app.core.Lifecycle2;
import kotlinx.serialization.Serializable;

@Serializable
public final class NotificationCenterComponentScreenParams implements Lifecycle2 {
    public static final NotificationCenterComponentScreenParams INSTANCE = new NotificationCenterComponentScreenParams();

    public static final Lazy serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, NotificationCenterComponentScreenParams$1.INSTANCE);

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any other object of this class counts as equal, since there are no fields to compare.
        if (!(other instanceof NotificationCenterComponentScreenParams)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return -1690774931;
    }

    public String toString() {
        return "NotificationCenterComponentScreenParams";
    }

    /**
     * The first call triggers creation of the stored serializer; every later call returns that
     * same instance.
     */
    public final KSerializer serializer() {
        return (KSerializer) serializer.getValue();
    }
}
