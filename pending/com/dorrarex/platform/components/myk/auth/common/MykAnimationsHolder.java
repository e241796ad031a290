/*
 * Exposes one static composition-local key, created at class load from the LocalMykAnimations
 * singleton.
 */
package com.dorrarex.platform.components.myk.auth.common;

import app.core.CompositionLocalKey;

public abstract class MykAnimationsHolder {
    public static final CompositionLocalKey localAnimations = new CompositionLocalKey<>(MykAnimationsKt$LocalMykAnimations$1.INSTANCE);
}
