/*
 * Builds two lookup tables, indexed by ordinal, that turn Family and Architecture constants into
 * small case numbers for switch statements. Families WATCHOS through ZEPHYR map to 1 through 9,
 * and architectures X64 through WASM32 map to 1 through 7. Any constant not listed keeps 0. Each
 * assignment is wrapped, so a constant that is missing from the enum at run time is skipped rather
 * than breaking class initialization.
 */
package app.core;

import org.jetbrains.kotlin.konan.target.Architecture;
import org.jetbrains.kotlin.konan.target.Family;

public abstract class TargetFamilyMapping {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Sized by the number of constants the enum has at run time, so any constant not handled
        // below gets 0.
        int[] families = new int[Family.values().length];
        try {
            // NoSuchFieldError is thrown when the named constant is absent from the enum at run
            // time; catching it leaves that slot at 0.
            families[Family.WATCHOS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            families[Family.IOS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            families[Family.TVOS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            families[Family.OSX.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            families[Family.ANDROID.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            families[Family.LINUX.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            families[Family.MINGW.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            families[Family.WASM.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            families[Family.ZEPHYR.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = families;
        // Built the same way as the family table: an absent constant is skipped and leaves 0.
        int[] architectures = new int[Architecture.values().length];
        try {
            architectures[Architecture.X64.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            architectures[Architecture.X86.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            architectures[Architecture.ARM64.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            architectures[Architecture.ARM32.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            architectures[Architecture.MIPS32.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            architectures[Architecture.MIPSEL32.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            architectures[Architecture.WASM32.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = architectures;
    }
}
