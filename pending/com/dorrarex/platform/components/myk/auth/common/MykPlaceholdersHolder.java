/*
 * Exposes one static composition-local key, created at class load from the LocalMykPlaceholders
 * singleton.
 */
package com.dorrarex.platform.components.myk.auth.common;

import app.core.CompositionLocalKey;

public abstract class MykPlaceholdersHolder {
    public static final CompositionLocalKey localPlaceholders = new CompositionLocalKey<>(MykPlaceholdersKt$LocalMykPlaceholders$1.INSTANCE);
}
