/*
 * Holds ids of raw resources for this module: hexagon and screen-back animations in approach,
 * departure and disabled states, a hexagon stroke and a checkmark.
 */
package com.dorrarex.platform.components.ble_tags.local_search.impl;

public final class R$raw {
    /**
     * Each field is a plain static int rather than a constant, so its value is read at runtime and
     * cannot be used as a switch case label.
     */
    public static int animation_hexagon_approach = 2131820544;
    public static int animation_hexagon_departure = 2131820545;
    public static int animation_hexagon_disabled = 2131820546;
    public static int animation_hexagon_stroke = 2131820547;
    public static int animation_screen_back_approach = 2131820548;
    public static int animation_screen_back_departure = 2131820549;
    public static int animation_screen_back_disabled = 2131820550;
    public static int checkmark = 2131820553;

    private R$raw() {
    }
}
