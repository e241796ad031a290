/*
 * Exposes one static composition-local key, created at class load from the LocalMykDrawables
 * singleton.
 */
package com.dorrarex.platform.components.myk.auth.common;

import app.core.CompositionLocalKey;

public abstract class MykDrawablesHolder {
    public static final CompositionLocalKey localDrawables = new CompositionLocalKey<>(MykDrawablesKt$LocalMykDrawables$1.INSTANCE);
}
