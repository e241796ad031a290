/*
 * Drawable resource ids for icons, backgrounds, badges and the shield and hexagon images. Code
 * passes them to setImageResource, setBackgroundResource or a drawable loader, which does the
 * actual lookup. Because the fields are static and non-final, they can be read before any view
 * exists but cannot be switch case labels.
 */
package com.dorrarex.core_ui;

public final class R$drawable {
    public static int background_settings = 2131231002;
    public static int boost_protection_hovering_button_background = 2131231006;
    public static int bottom_bar_item_color = 2131231007;
    public static int bottom_sheet_handle = 2131231008;
    /**
     * Values follow name order with gaps. common_stories_slide_1 at 2131231061 and
     * ic_arrow_forward at 2131231091 are thirty apart, so value order matches name order only, not
     * a dense numbering.
     */
    public static int common_stories_slide_1 = 2131231061;
    public static int ic_arrow_forward = 2131231091;
    public static int ic_arrow_gray = 2131231092;
    public static int ic_arrow_right_rounded = 2131231093;
    public static int ic_back_rounded = 2131231095;
    public static int ic_back_rounded_white = 2131231096;
    public static int ic_boost_protection_arrow = 2131231099;
    public static int ic_bottom_sheet_agreement_shield = 2131231100;
    public static int ic_camera_redesigned = 2131231110;
    public static int ic_chevron_settings_card = 2131231116;
    public static int ic_close_rounded = 2131231122;
    public static int ic_kebab_menu_black = 2131231148;
    public static int ic_kisa_big_bang_icon = 2131231150;
    public static int ic_kisa_foreground = 2131231151;
    public static int ic_kisa_monochrome = 2131231152;
    public static int ic_main_screen_arrow = 2131231168;
    public static int ic_settings_description = 2131231205;
    public static int ic_settings_description_redesign = 2131231206;
    public static int ic_settings_description_redesign_black = 2131231207;
    public static int ic_stories_arrow_left = 2131231210;
    public static int ic_stories_arrow_right = 2131231211;
    public static int ic_stories_close = 2131231212;
    public static int ic_stories_feature_bullet = 2131231213;
    /**
     * Page indicator ids come as default, selected and selected_primary. stories_page_indicator
     * and its _primary twin, 2131231438 and 2131231439, are separate ids again.
     */
    public static int ic_stories_page_indicator_default = 2131231214;
    public static int ic_stories_page_selected = 2131231215;
    public static int ic_stories_page_selected_primary = 2131231216;
    /**
     * The permission images are individual ids, and nothing in this class ties any of them to a
     * permission string.
     */
    public static int img_permission_accessibility = 2131231290;
    public static int img_permission_background_location = 2131231291;
    public static int img_permission_bluetooth = 2131231292;
    public static int img_permission_notification = 2131231293;
    public static int img_permission_precise_location = 2131231294;
    public static int new_badge_background = 2131231364;
    public static int new_badge_background_rounded = 2131231365;
    /**
     * The hexagon ids cover four states (attention, new_feature, ok and warning), with one id each
     * and no variants.
     */
    public static int new_main_screen_hexagon_attention = 2131231366;
    public static int new_main_screen_hexagon_new_feature = 2131231367;
    public static int new_main_screen_hexagon_ok = 2131231368;
    public static int new_main_screen_hexagon_warning = 2131231369;
    /**
     * The shield ids come in per-state sets. Attention, ok and warning each have a plain, an
     * _alternative and a _redesigned id. The new-feature state uses new_feature,
     * new_feature_redesigned and new_alternative, so any mapping from state to id must allow for
     * that different name.
     */
    public static int new_main_screen_shield_attention = 2131231370;
    public static int new_main_screen_shield_attention_alternative = 2131231371;
    public static int new_main_screen_shield_attention_redesigned = 2131231372;
    public static int new_main_screen_shield_mask = 2131231373;
    public static int new_main_screen_shield_mask_redesigned = 2131231374;
    public static int new_main_screen_shield_new_alternative = 2131231375;
    public static int new_main_screen_shield_new_feature = 2131231376;
    public static int new_main_screen_shield_new_feature_redesigned = 2131231377;
    public static int new_main_screen_shield_ok = 2131231378;
    public static int new_main_screen_shield_ok_alternative = 2131231379;
    public static int new_main_screen_shield_ok_redesigned = 2131231380;
    public static int new_main_screen_shield_warning = 2131231381;
    public static int new_main_screen_shield_warning_alternative = 2131231382;
    public static int new_main_screen_shield_warning_redesigned = 2131231383;
    public static int rationale_item_index_background = 2131231404;
    public static int rounded_16dp = 2131231407;
    public static int rounded_16dp_emerald = 2131231408;
    public static int rounded_8dp = 2131231409;
    public static int rounded_8dp_alert_10 = 2131231410;
    public static int rounded_bottom_layout_background = 2131231411;
    public static int rounded_gray_layout_background = 2131231412;
    public static int settings_description_tile_background = 2131231433;
    public static int settings_description_tile_background_redesign = 2131231434;
    public static int stories_page_indicator = 2131231438;
    public static int stories_page_indicator_primary = 2131231439;
    public static int user_action_dialog_background = 2131231463;
    public static int user_action_dialog_background_round16 = 2131231464;
    public static int wizard_step_index = 2131231466;

    /**
     * The private constructor stops instances; the class exists only for its static fields.
     */
    private R$drawable() {
    }
}
