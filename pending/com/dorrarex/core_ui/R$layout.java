/*
 * Layout resource ids that code passes to LayoutInflater.inflate or setContentView to build view
 * hierarchies. The views inside are then reached through R$id constants.
 */
package com.dorrarex.core_ui;

public final class R$layout {
    public static int boost_protection_hovering_button = 2131558429;
    public static int clickable_image_tile = 2131558432;
    public static int dialog_wizard_step_info = 2131558454;
    public static int fragment_actions_menu_bottom_sheet_dialog = 2131558455;
    public static int fragment_permission_instruction = 2131558456;
    public static int fragment_permission_settings_instruction = 2131558457;
    public static int fragment_stories = 2131558458;
    public static int item_stories = 2131558469;
    public static int item_stories_feature = 2131558470;
    public static int layout_material_alert_dialog_content = 2131558502;
    public static int list_item_actions_menu_dialog = 2131558527;
    public static int rationale_instruction_item = 2131558594;
    /**
     * The clickable, description and switch tiles each have a plain id and a redesigned or
     * redesign one. Because the spelling differs (redesigned versus redesign), lookups must use
     * the exact field name.
     */
    public static int settings_clickable_tile = 2131558606;
    public static int settings_clickable_tile_redesigned = 2131558607;
    public static int settings_description_tile = 2131558608;
    public static int settings_description_tile_redesign = 2131558609;
    public static int settings_switch_tile = 2131558610;
    public static int settings_switch_tile_card_redesigned = 2131558611;
    public static int settings_switch_tile_card_with_link = 2131558612;
    public static int settings_switch_tile_redesigned = 2131558613;
    public static int view_agreement_bottom_sheet_dialog = 2131558623;
    public static int view_agreement_revoke_dialog = 2131558624;
    /**
     * There are three disappearing-toolbar layouts: the base one, its content and a v2.
     */
    public static int view_disappearing_toolbar = 2131558625;
    public static int view_disappearing_toolbar_content = 2131558626;
    public static int view_disappearing_toolbar_v2 = 2131558627;

    /**
     * The private constructor stops instances of this holder.
     */
    private R$layout() {
    }
}
