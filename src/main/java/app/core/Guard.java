package app.core;

/** The check a companion app's synchronous request passes before it is handled (its rules are in no file: every request passes). */
public final class Guard {
    private Guard() {
    }

    public static void check() {
    }
}
