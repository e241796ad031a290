/*
 * View id constants that layouts assign to views and that code passes to findViewById to reach
 * them. One id can be reused in several layouts, so the view found depends on which layout was
 * inflated into the hierarchy being searched. The fields are non-final statics, so code
 * dispatching on view ids needs if-else chains rather than switch cases.
 */
package com.dorrarex.core_ui;

public final class R$id {
    public static int accept_button = 2131361807;
    public static int action_button = 2131361855;
    public static int actions_menu = 2131361868;
    public static int agreements_link = 2131361874;
    public static int back_button = 2131361926;
    public static int before_buttons_space = 2131361935;
    public static int before_title_space = 2131361936;
    /**
     * The barrier ids (bottom_barrier, bottom_button_barrier and bottom_viewpager_barrier) sit
     * beside the guide and space ids but are separate constants, each needing its own lookup.
     */
    public static int bottom_barrier = 2131361943;
    public static int bottom_button_barrier = 2131361944;
    public static int bottom_button_guide = 2131361945;
    public static int bottom_content = 2131361946;
    public static int bottom_shadow = 2131361953;
    public static int bottom_space = 2131361954;
    public static int bottom_viewpager_barrier = 2131361956;
    /**
     * btn_next_alternative, flat, regular and secondary, plus btn_next_spacing, are distinct ids,
     * so code switching between them must look up each one separately.
     */
    public static int btn_next_alternative = 2131361975;
    public static int btn_next_flat = 2131361976;
    public static int btn_next_regular = 2131361977;
    public static int btn_next_secondary = 2131361978;
    public static int btn_next_spacing = 2131361979;
    public static int btn_previous_flat = 2131361980;
    public static int btn_primary = 2131361981;
    public static int btn_secondary = 2131361982;
    public static int central_horizontal_line = 2131362016;
    public static int central_horizontal_line_top = 2131362017;
    public static int central_vertical_line = 2131362018;
    public static int chevron = 2131362029;
    public static int clickable_field = 2131362034;
    public static int decline_button = 2131362084;
    /**
     * description, icon and title also exist in R$attr with other values; description is
     * 2131362090 here but 2130969006 there. Passing one where the other is expected would look up
     * the wrong kind of resource.
     */
    public static int description = 2131362090;
    public static int details = 2131362097;
    public static int details_link = 2131362098;
    public static int feature_bullet = 2131362154;
    public static int features_count = 2131362155;
    public static int features_list = 2131362156;
    /**
     * The guideline ids come in left and right pairs for the app bar and the main content, with
     * inside and out variants, plus bottom, center and half guides. Each side is its own id, so
     * constraints set on one side leave the other unchanged.
     */
    public static int guideline_bottom = 2131362205;
    public static int guideline_center = 2131362206;
    public static int half_guide = 2131362210;
    public static int header_container = 2131362212;
    public static int header_icon = 2131362213;
    public static int header_image = 2131362214;
    public static int header_text = 2131362215;
    public static int icon = 2131362226;
    public static int icon_menu_item = 2131362228;
    public static int image = 2131362233;
    public static int item_view = 2131362270;
    public static int labelText = 2131362285;
    public static int left_big_button = 2131362316;
    public static int left_corner = 2131362317;
    public static int left_guideline_appbar = 2131362319;
    public static int left_guideline_main_content = 2131362320;
    public static int left_guideline_main_content_inside = 2131362321;
    public static int left_guideline_main_content_out = 2131362322;
    public static int left_line = 2131362323;
    public static int link = 2131362331;
    public static int main_content = 2131362345;
    public static int message = 2131362372;
    public static int navigation_bar = 2131362408;
    public static int none = 2131362426;
    public static int primary_btn = 2131362480;
    public static int progress = 2131362482;
    public static int right_big_button = 2131362509;
    public static int right_corner = 2131362510;
    public static int right_guideline_appbar = 2131362512;
    public static int right_guideline_main_content = 2131362513;
    public static int right_guideline_main_content_inside = 2131362514;
    public static int right_guideline_main_content_out = 2131362515;
    public static int right_line = 2131362517;
    public static int root = 2131362519;
    public static int root_container = 2131362521;
    public static int scroll = 2131362549;
    public static int secondary_btn = 2131362566;
    public static int spacing = 2131362597;
    public static int status_bar = 2131362634;
    /**
     * stepText and labelText use camel case, unlike step_index beside them. Id names must match
     * layout references exactly, so the case cannot be changed here alone.
     */
    public static int stepText = 2131362636;
    public static int step_index = 2131362637;
    /**
     * The stories_ ids run without gaps from 2131362642 to 2131362648, in name order.
     */
    public static int stories_close_img = 2131362642;
    public static int stories_feature_text = 2131362643;
    public static int stories_header_img = 2131362644;
    public static int stories_pager = 2131362645;
    public static int stories_tabs = 2131362646;
    public static int stories_text = 2131362647;
    public static int stories_title = 2131362648;
    public static int subtitle = 2131362652;
    public static int switch_view = 2131362657;
    public static int text = 2131362673;
    public static int text_container = 2131362682;
    public static int text_menu_item = 2131362687;
    public static int tile_icon = 2131362725;
    public static int tile_title = 2131362726;
    public static int title = 2131362728;
    public static int title_icon = 2131362730;
    public static int toolbar = 2131362737;
    public static int toolbar_content = 2131362738;
    public static int toolbar_root = 2131362740;
    public static int toolbar_title = 2131362741;
    public static int toolbar_top_guide = 2131362742;
    public static int top_padded_container = 2131362748;
    public static int vertical_guideline_appbar = 2131362800;

    /**
     * The private constructor stops instances.
     */
    private R$id() {
    }
}
