/*
 * Style and theme resource ids that code passes to dialog builders, setTheme or view constructors.
 * An underscore in a field name stands for a dot in the resource name, and for styles a dotted
 * name makes a child that inherits from the part before the dot unless a parent is set.
 */
package com.dorrarex.core_ui;

public final class R$style {
    public static int AlertDialogStyle = 2131951618;
    public static int AlertDialogStyleShapeAppearance = 2131951619;
    public static int BottomSheetAnimation = 2131951927;
    public static int BottomSheetDialog = 2131951928;
    public static int BottomSheetStyle = 2131951931;
    public static int CheckedTextViewStyle = 2131951937;
    public static int CongratulationPremiumDialog = 2131951938;
    public static int CustomDialogButton = 2131951939;
    public static int FeatureScreen = 2131951947;
    public static int MainScreenBottomNavigationView = 2131951957;
    public static int MaterialAlertDialog = 2131951958;
    public static int MaterialAlertDialogBodyTextStyle = 2131951981;
    public static int MaterialAlertDialogBodyTextStyle_NoTitle = 2131951982;
    public static int MaterialAlertDialogTitleTextStyle = 2131951983;
    /**
     * Field order does not follow value order. MaterialAlertDialog_NoTitle is 2131951979, below
     * MaterialAlertDialogBodyTextStyle at 2131951981, which appears above it.
     */
    public static int MaterialAlertDialog_NoTitle = 2131951979;
    public static int MaterialAlertDialog_Width320 = 2131951980;
    public static int MaterialTimePicker = 2131951984;
    public static int StoriesPrimaryButton = 2131952082;
    public static int ToolBarPopUpTheme = 2131952433;
    public static int ToolbarStyleV2 = 2131952434;
    public static int ToolbarStyleV2_WithIconMenu = 2131952435;
    public static int ToolbarStyleV2_WithTextMenu = 2131952436;
    public static int UIKitThemeV2 = 2131952470;
    public static int UIKitThemeV2_NoActionBar = 2131952487;
    public static int UIKitThemeV2_NoActionBar_Transparent = 2131952488;
    /**
     * The UserActionDialog theme has Round16 and Width320 children, each with its own id.
     */
    public static int UIKitThemeV2_NoActionBar_UserActionDialog = 2131952489;
    public static int UIKitThemeV2_NoActionBar_UserActionDialog_Round16 = 2131952490;
    public static int UIKitThemeV2_NoActionBar_UserActionDialog_Width320 = 2131952491;
    public static int UiKitV3AppBarLayout = 2131952557;
    public static int UikitExtendedButton_Accent_BigBangPlus = 2131952561;
    public static int UikitExtendedButton_Accent_BigBangPlus_Primary = 2131952562;
    public static int UikitExtendedButton_Accent_BigBangPlus_Primary_TwoLines = 2131952563;
    public static int UikitExtendedButton_Accent_BigBangPlus_Secondary = 2131952564;
    public static int UikitExtendedButton_Standard_Grey = 2131952577;
    /**
     * kis_scrollable_base is lower case, unlike the other styles; the field name must match the
     * resource name exactly.
     */
    public static int kis_scrollable_base = 2131952997;

    /**
     * The private constructor stops instances.
     */
    private R$style() {
    }
}
