/*
 * Dimension resource ids for margins, guides, sizes and elevation. Each is resolved with
 * Resources.getDimension or getDimensionPixelSize. The size returned depends on which resource
 * qualifiers match the device, not on anything in this class. The fields are mutable statics, so
 * they are not compile-time constants.
 */
package com.dorrarex.core_ui;

public final class R$dimen {
    /**
     * Values rise with field order but skip entries. left_guide_phone_15_tablet_landscape_10 is
     * 2131165384 and left_guide_tablet_15_other_0 is 2131165386, so neighbouring ids cannot be
     * assumed to differ by one.
     */
    public static int card_view_elevation = 2131165277;
    public static int dialog_window_min_width_major_phone_default_tablet_0 = 2131165359;
    public static int dialog_window_min_width_minor_phone_default_tablet_0 = 2131165360;
    public static int hexagon_scale_phone_1_35_tablet_1 = 2131165368;
    /**
     * Field names match the resource names used to refer to them, so renaming a field means
     * renaming every reference along with it.
     */
    public static int left_guide_phone_0_tablet_15 = 2131165379;
    public static int left_guide_phone_0_tablet_15_tablet_land_25 = 2131165380;
    public static int left_guide_phone_0_tablet_17_land_18_tablet_big_18_land_25 = 2131165381;
    public static int left_guide_phone_0_tablet_20_tablet_land_25 = 2131165382;
    public static int left_guide_phone_0_tablet_small_0_land_15_big_20_land_25 = 2131165383;
    public static int left_guide_phone_15_tablet_landscape_10 = 2131165384;
    public static int left_guide_tablet_15_other_0 = 2131165386;
    public static int phone_0_tablet_8 = 2131166029;
    public static int phone_0_tablet_portrait_24_tablet_land_40 = 2131166030;
    public static int phone_16_tablet_24 = 2131166032;
    public static int phone_16_tablet_portrait_24_tablet_land_24 = 2131166036;
    public static int phone_24_tablet_24_big_40 = 2131166038;
    public static int phone_24_tablet_32 = 2131166039;
    public static int phone_24_tablet_40 = 2131166040;
    public static int phone_24_tablet_portrait_tablet_land_0 = 2131166041;
    public static int phone_24_tablet_small_24_tablet_48 = 2131166042;
    public static int phone_32_tablet_44 = 2131166044;
    public static int phone_40_tablet_72 = 2131166045;
    public static int phone_60_tablet_96 = 2131166046;
    public static int phone_8_tablet_16 = 2131166047;
    public static int phone_8_tablet_40 = 2131166048;
    public static int phone_8_tablet_8_big_24 = 2131166049;
    public static int phone_92_tablet_100 = 2131166050;
    public static int phone_small_10_normal_18_big_22 = 2131166052;
    public static int phone_small_12_normal_20_big_24 = 2131166053;
    public static int phone_small_16_normal_24_big_28 = 2131166058;
    public static int phone_small_16_normal_24_big_28_tablet_small_80_big_40 = 2131166059;
    public static int phone_small_16_phone_normal_24 = 2131166060;
    public static int phone_small_16_phone_normal_24_phone_big_28 = 2131166061;
    public static int phone_small_4_phone_normal_8 = 2131166069;
    public static int phone_small_8_phone_normal_16 = 2131166071;
    public static int phone_tablet_portrait_24_tablet_land_40 = 2131166073;
    public static int phone_tablet_portrait_28_tablet_land_40 = 2131166074;
    /**
     * This long-named field is read like any other; only its int value reaches Resources, so the
     * length of the name has no effect on lookup.
     */
    public static int post_v21_phone_small_40_phone_normal_48_phone_big_56_tablet_80_pre_v21_phone_small_16_phone_normal_24_phone_big_32_tablet_56 = 2131166079;
    /**
     * This id falls between the phone_ and right_guide_ entries because values follow name order:
     * 2131166079, then 2131166081 here, then 2131166082.
     */
    public static int rationale_item_bottom_margin = 2131166081;
    public static int right_guide_phone_100_tablet_80_tablet_land_75 = 2131166082;
    public static int right_guide_phone_100_tablet_83_land_82_tablet_big_82_land_75 = 2131166083;
    public static int right_guide_phone_100_tablet_85 = 2131166084;
    public static int right_guide_phone_100_tablet_85_tablet_land_75 = 2131166085;
    public static int right_guide_phone_100_tablet_small_100_land_85_big_80_land_75 = 2131166086;
    public static int right_guide_phone_85_tablet_landscape_90 = 2131166087;
    public static int right_guide_tablet_85_other_100 = 2131166089;
    public static int tablet_small_24_tablet_small_land_40_tablet_big_40 = 2131166104;
    public static int tablet_small_40_tablet_big_80 = 2131166105;
    public static int toolbar_title_text_size = 2131166106;
    public static int wizard_step_header_height = 2131166127;

    /**
     * The private constructor stops instances of this holder class.
     */
    private R$dimen() {
    }
}
