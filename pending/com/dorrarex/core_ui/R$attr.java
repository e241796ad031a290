/*
 * Attribute resource ids that R$styleable copies into its per-view arrays, so custom views can
 * read their XML attributes. The fields are static but not final, so they are not compile-time
 * constants and cannot be switch case labels.
 */
package com.dorrarex.core_ui;

public final class R$attr {
    /**
     * An id here and one in R$id can share a name yet differ in value. For example, title is
     * 2130969995 here but 2131362728 in R$id, so the two classes cannot stand in for each other.
     */
    public static int acceptButtonText = 2130968578;
    public static int alignRight = 2130968634;
    public static int backgroundColor = 2130968668;
    public static int buttonOutlined = 2130968748;
    public static int cardBackgroundDrawable = 2130968760;
    public static int declineButtonText = 2130968996;
    public static int description = 2130969006;
    public static int disabled = 2130969013;
    public static int disappearingToolbarBackground = 2130969014;
    public static int icon = 2130969212;
    public static int indexText = 2130969233;
    public static int ksCollapsedTitle = 2130969279;
    public static int ksSetupToolbarDefault = 2130969280;
    public static int showBackButton = 2130969746;
    public static int showChevron = 2130969747;
    public static int stepText = 2130969832;
    public static int subtitleTextColor = 2130969850;
    public static int textColor = 2130969940;
    public static int tileImage = 2130969989;
    public static int tileText = 2130969990;
    public static int title = 2130969995;
    public static int toolbarMenuIcon = 2130970015;
    public static int toolbarMenuText = 2130970016;
    public static int toolbarMenuType = 2130970017;
    public static int toolbarTitle = 2130970021;
    public static int type = 2130970054;
    public static int uikitButtonOffer = 2130970079;
    public static int uikitColorFillIslandInnder = 2130970087;
    public static int uikitColorFillNeutral10 = 2130970088;
    public static int uikitColorMenuBackground = 2130970089;
    public static int uikitColorTextMainScreen = 2130970095;
    public static int uikitColorTextWhite = 2130970098;
    public static int uikitIssuesStatusBarColorPrimary = 2130970147;
    public static int uikitIssuesStatusBarColorPrimaryDark = 2130970148;
    public static int uikitShieldColorPrimary = 2130970154;
    public static int uikitShieldColorPrimaryDark = 2130970155;
    /**
     * The attribute ids rise in value in the same order as the field names, from 2130968578 at
     * acceptButtonText up to 2130970193 here.
     */
    public static int uikitTextSubheadNoPadding = 2130970193;

    /**
     * The private constructor stops instances; the class only holds static fields.
     */
    private R$attr() {
    }
}
