/*
 * Exposes one static composition-local key, created at class load from the LocalMykStrings
 * singleton.
 */
package com.dorrarex.platform.components.myk.auth.common;

import app.core.CompositionLocalKey;

public abstract class MykStringsHolder {
    public static final CompositionLocalKey localStrings = new CompositionLocalKey<>(MykStringsKt$LocalMykStrings$1.INSTANCE);
}
