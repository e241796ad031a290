/*
 * Holds two font resource ids, loaded through Android font resource APIs.
 */
package com.dorrarex.core_ui;

public final class R$font {
    public static int sans_medium = 2131296264;
    public static int sans_regular = 2131296265;

    private R$font() {
    }
}
