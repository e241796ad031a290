/*
 * Creates three static holders during class initialization. Each holder pairs one numbered block's
 * INSTANCE with a distinct fixed int and false. The class-initialization read happens once, ahead
 * of all three constructions.
 */
package com.dorrarex.petka.presentation.main_screen.notification_center.atoms;

import app.core.ComposableUtils;

public abstract class NotificationSegmentsSingletons {
    public static final androidx.compose.runtime.internal.a lambda1;
    public static final androidx.compose.runtime.internal.a lambda2;
    public static final androidx.compose.runtime.internal.a lambda3;

    static {
        ComposableSingletons$NotificationSegmentsKt$lambda_1$1 block1 = ComposableSingletons$NotificationSegmentsKt$lambda_1$1.INSTANCE;
        // read only for its class-initialization side effect
        Object value = ComposableUtils.VALUE;
        // Each final field is assigned exactly once, in block order. An exception from any
        // constructor fails class initialization, so none of the three holders becomes usable.
        lambda1 = new androidx.compose.runtime.internal.a(715151080, block1, false);
        ComposableSingletons$NotificationSegmentsKt$lambda_2$1 block2 = ComposableSingletons$NotificationSegmentsKt$lambda_2$1.INSTANCE;
        lambda2 = new androidx.compose.runtime.internal.a(-369483086, block2, false);
        ComposableSingletons$NotificationSegmentsKt$lambda_3$1 block3 = ComposableSingletons$NotificationSegmentsKt$lambda_3$1.INSTANCE;
        lambda3 = new androidx.compose.runtime.internal.a(1119062136, block3, false);
    }
}
