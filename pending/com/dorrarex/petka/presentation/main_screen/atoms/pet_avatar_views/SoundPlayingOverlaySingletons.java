/*
 * Creates one shared static holder, lambda1, once at class load. It passes the block's single
 * INSTANCE, a fixed int and false to the androidx.compose.runtime.internal.a constructor.
 */
package com.dorrarex.petka.presentation.main_screen.atoms.pet_avatar_views;

import app.core.ComposableUtils;

public abstract class SoundPlayingOverlaySingletons {
    public static final androidx.compose.runtime.internal.a lambda1;

    static {
        ComposableSingletons$SoundPlayingOverlayKt$lambda_1$1 block = ComposableSingletons$SoundPlayingOverlayKt$lambda_1$1.INSTANCE;
        // read only for its class-initialization side effect
        Object value = ComposableUtils.VALUE;
        lambda1 = new androidx.compose.runtime.internal.a(1116887996, block, false);
    }
}
