/*
 * Animation resource ids, read as plain ints and handed to Android animation loaders.
 */
package com.dorrarex.core_ui;

public final class R$anim {
    public static int bottom_sheet_slide_in = 2130771980;
    public static int bottom_sheet_slide_out = 2130771981;
    public static int new_main_screen_shield_animation = 2130772019;

    /**
     * The private constructor stops instances; only the static fields are used.
     */
    private R$anim() {
    }
}
