/*
 * Color resource ids. Each is a lookup key, not a color, so it must go through Resources or
 * ContextCompat.getColor to get an ARGB value.
 */
package com.dorrarex.core_ui;

public final class R$color {
    /**
     * Passing one of these ints straight to something that expects a color, such as setTextColor,
     * would use the id number itself as the color.
     */
    public static int big_bang_plus_primary = 2131099681;
    public static int big_bang_plus_tertiary = 2131099682;
    public static int button_uikit_v2_fill_big_bang_plus_primary = 2131099716;
    public static int button_uikit_v2_text_big_bang_plus_secondary = 2131099735;
    public static int check_for_bonus_view_background = 2131099745;
    public static int check_for_bonus_view_border = 2131099746;
    public static int check_for_bonus_view_button = 2131099747;
    public static int light_bb_primary = 2131099833;
    public static int light_bb_primary_dark_gradient_end = 2131099834;
    public static int light_bb_primary_dark_gradient_start = 2131099835;
    public static int light_bb_primary_rippleColor = 2131099836;
    public static int numerator_text_color = 2131100494;
    public static int radiobutton_uikit_v2_standard = 2131100508;
    public static int recovery_code_link_color = 2131100509;
    /**
     * The shield progress backing and fill ids are separate entries, 2131100524 and 2131100525, so
     * each has to be resolved on its own.
     */
    public static int shield_progress_backing_color = 2131100524;
    public static int shield_progress_fill_color = 2131100525;
    public static int text_disablable_uikitv2_primary = 2131100534;
    public static int uikit_color_fill_neutral_10 = 2131100553;
    public static int uikit_v2_main_primary_disablable = 2131100722;
    public static int uikit_v2_standard_secondary_disablable = 2131100770;
    public static int yellow_static_palette = 2131100814;

    /**
     * The private constructor stops instances of this holder class.
     */
    private R$color() {
    }
}
