/*
 * Builds, once at class load, a table from each BinderLifecycleMode ordinal to case number 1, 2 or
 * 3 for switch statements. Each entry is guarded by NoSuchFieldError, so a constant absent at
 * runtime is left out instead of failing class loading, and unlisted ordinals read 0.
 */
package app.core;

import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode;

public abstract class BinderLifecycleMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[BinderLifecycleMode.values().length];
        try {
            mapping[BinderLifecycleMode.CREATE_DESTROY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BinderLifecycleMode.START_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BinderLifecycleMode.RESUME_PAUSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
