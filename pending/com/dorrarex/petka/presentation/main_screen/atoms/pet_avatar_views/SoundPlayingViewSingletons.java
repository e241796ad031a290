/*
 * Creates four shared static holders once at class load. Each pairs one numbered block's single
 * INSTANCE with its own fixed int and false in an androidx.compose.runtime.internal.a constructor.
 * The class-initialization read runs a single time, before the first holder is built.
 */
package com.dorrarex.petka.presentation.main_screen.atoms.pet_avatar_views;

import app.core.ComposableUtils;

public abstract class SoundPlayingViewSingletons {
    public static final androidx.compose.runtime.internal.a lambda1;
    public static final androidx.compose.runtime.internal.a lambda2;
    public static final androidx.compose.runtime.internal.a lambda3;
    public static final androidx.compose.runtime.internal.a lambda4;

    static {
        ComposableSingletons$SoundPlayingViewKt$lambda_1$1 block1 = ComposableSingletons$SoundPlayingViewKt$lambda_1$1.INSTANCE;
        // read only for its class-initialization side effect
        Object value = ComposableUtils.VALUE;
        // Every field is final and assigned only here, in block order. If any constructor throws,
        // class initialization fails and the class cannot be used afterwards.
        lambda1 = new androidx.compose.runtime.internal.a(-165477357, block1, false);
        ComposableSingletons$SoundPlayingViewKt$lambda_2$1 block2 = ComposableSingletons$SoundPlayingViewKt$lambda_2$1.INSTANCE;
        lambda2 = new androidx.compose.runtime.internal.a(2103688700, block2, false);
        ComposableSingletons$SoundPlayingViewKt$lambda_3$1 block3 = ComposableSingletons$SoundPlayingViewKt$lambda_3$1.INSTANCE;
        lambda3 = new androidx.compose.runtime.internal.a(1754552099, block3, false);
        ComposableSingletons$SoundPlayingViewKt$lambda_4$1 block4 = ComposableSingletons$SoundPlayingViewKt$lambda_4$1.INSTANCE;
        lambda4 = new androidx.compose.runtime.internal.a(901575628, block4, false);
    }
}
