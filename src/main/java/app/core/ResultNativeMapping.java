/*
 * Builds a table from ResultNative ordinals to case numbers 1 to 6 once, when the class loads.
 */
package app.core;

import com.dorrarex.platform.wrappers.nativecore.result.ResultNative;

// Maps ResultNative constants to switch case indices.
public abstract class ResultNativeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by the enum's constant count so ordinals index it directly; a constant not listed
        // keeps 0.
        int[] mapping = new int[ResultNative.values().length];
        // Each assignment has its own try, so a constant missing from the enum at runtime is
        // skipped without losing the other entries.
        try {
            mapping[ResultNative.OK.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ResultNative.CaptchaRequired.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ResultNative.WantedSecretCode.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ResultNative.SecretCodeAttemptsExceeded.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ResultNative.WrongSecretCode.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ResultNative.SecretCodeExpired.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
