/*
 * Holds one boolean resource id, resolved through Android Resources at runtime.
 */
package com.dorrarex.core_ui;

public final class R$bool {
    public static int is_right_to_left = 2131034117;

    private R$bool() {
    }
}
