/*
 * Holds integer identifiers for style resources, one public static int per style, which other code
 * passes to Android APIs that take a style or theme resource ID. There are no methods and no
 * behaviour: callers read a field and hand its value to the framework, which resolves the style at
 * run time. Every value shares the 0x7f13 prefix, so all the IDs lie in one block and differ only
 * in their low 16 bits. No field is final, so each value is read from the class when used rather
 * than copied into callers as a constant.
 */
package com.dorrarex.uikit2;

/**
 * Declared final and given a private constructor, so it serves only as a namespace for the fields
 * below and can be neither subclassed nor instantiated.
 */
public final class R$style {
  /**
   * In the Android resource ID layout the top byte is the package id, the next byte is the
   * resource type and the low 16 bits are the entry, so 0x7f13000d is entry 0x000d in that block.
   * Because the fields are not final they are not constant expressions: they cannot be used as
   * switch case labels, and an assignment to any of them changes the value every later reader
   * sees.
   */
  public static int AppDialogTheme=0x7f13000d;
  /**
   * Values are not contiguous: this ID is 6 above AppDialogTheme's 0x7f13000d, so no ID should be
   * derived by adding an offset to another field.
   */
  public static int Base_BottomSheet_UIKit_Modal=0x7f130013;
  public static int Base_Theme_UIKitV2_Dark=0x7f130081;
  public static int Base_Theme_UIKitV2_Light=0x7f130082;
  public static int Base_Theme_UIKit_Dark=0x7f13007f;
  public static int Base_Theme_UIKit_Light=0x7f130080;
  public static int Base_UIKit_BottomSheetDialog=0x7f130094;
  /**
   * This field and Widget_UIKit_Button_Flat_NoLeftPadding further down differ only in the Base_
   * prefix yet hold different IDs (0x7f13012b and 0x7f130558), so the full field name must be kept
   * when choosing a style.
   */
  public static int Base_Widget_UIKit_Button_Flat_NoLeftPadding=0x7f13012b;
  public static int Base_Widget_UIKit_Toolbar=0x7f13012c;
  /**
   * Neighbouring values can still be adjacent: BodyLRegular is 0x7f130132 and BodyLSemibold
   * 0x7f130133. A few lines on, BottomSheetDialog jumps to 0x7f130138 after BodyMSemibold's
   * 0x7f130135.
   */
  public static int BodyLRegular=0x7f130132;
  public static int BodyLSemibold=0x7f130133;
  public static int BodyMRegular=0x7f130134;
  public static int BodyMSemibold=0x7f130135;
  public static int BottomSheetDialog=0x7f130138;
  public static int BottomSheetDialogTopRoundedCorner16px=0x7f130139;
  public static int BottomSheetDialogTopRoundedCorner16pxTheme=0x7f13013a;
  public static int BottomSheetStyle=0x7f13013b;
  public static int CaptionRegular=0x7f13013c;
  public static int CaptionSemibold=0x7f13013d;
  public static int DisplayL=0x7f130145;
  public static int DisplayM=0x7f130146;
  public static int DividerLineIgnorePadding=0x7f130147;
  public static int DividerLineIgnorePaddingRightContent=0x7f130148;
  public static int FootnoteRegular=0x7f13014e;
  public static int FootnoteSemibold=0x7f13014f;
  public static int HeadlineL=0x7f130151;
  public static int HeadlineM=0x7f130152;
  public static int HeadlineS=0x7f130153;
  public static int ItemTitleFont=0x7f130154;
  public static int RateUsBottomSheet=0x7f13017f;
  public static int RateUsDialogAnimation=0x7f130180;
  public static int UIKItButtonTheme=0x7f130335;
  public static int UIKItButtonTheme_Accent=0x7f130336;
  public static int UIKItButtonTheme_Error=0x7f130337;
  public static int UIKItButtonTheme_Secondary=0x7f130338;
  public static int UIKItButtonTheme_Warning=0x7f130339;
  public static int UIKItButtonTheme_White=0x7f13033a;
  public static int UIKItButtonTheme_White_Error=0x7f13033b;
  public static int UIKItButtonTheme_White_Warning=0x7f13033c;
  public static int UIKitTextBody1=0x7f13033e;
  public static int UIKitTextBody1_Link=0x7f13033f;
  public static int UIKitTextBody1_Secondary=0x7f130340;
  public static int UIKitTextBody2=0x7f130341;
  public static int UIKitTextBody2_Secondary=0x7f130342;
  public static int UIKitTextCaption=0x7f130343;
  public static int UIKitTextCaption_Error=0x7f130344;
  public static int UIKitTextCaption_Link=0x7f130345;
  public static int UIKitTextCaption_Secondary=0x7f130346;
  public static int UIKitTextDisplay1=0x7f130347;
  public static int UIKitTextHeadline=0x7f130348;
  public static int UIKitTextSubhead=0x7f130349;
  public static int UIKitTextSubhead_Secondary=0x7f13034a;
  public static int UIKitTextTitle=0x7f13034b;
  /**
   * Field order is by name, not by value. UIKitThemeV2ApiDefault_Dark (0x7f13036e) and _Light
   * (0x7f13036f) are listed ahead of the UIKitThemeV2_ fields, yet they hold higher values than
   * all of those, which run from 0x7f130357 to 0x7f13036d. Code must not assume that position in
   * this list tracks ID order.
   */
  public static int UIKitThemeV2ApiDefault_Dark=0x7f13036e;
  public static int UIKitThemeV2ApiDefault_Light=0x7f13036f;
  public static int UIKitThemeV2_AlertDialogStyle=0x7f130357;
  public static int UIKitThemeV2_AlertDialogStyleShapeAppearance=0x7f130358;
  public static int UIKitThemeV2_AlertDialogTheme=0x7f130359;
  public static int UIKitThemeV2_AppBarOverlay=0x7f13035a;
  public static int UIKitThemeV2_CheckedTextViewStyle=0x7f13035b;
  public static int UIKitThemeV2_Dark=0x7f13035c;
  public static int UIKitThemeV2_Dark_NoActionBar=0x7f13035d;
  public static int UIKitThemeV2_Dark_PopupTheme=0x7f13035e;
  public static int UIKitThemeV2_DayNight=0x7f13035f;
  public static int UIKitThemeV2_DayNight_NoActionBar=0x7f130360;
  public static int UIKitThemeV2_Light=0x7f130362;
  public static int UIKitThemeV2_Light_NoActionBar=0x7f130363;
  public static int UIKitThemeV2_MaterialAlertDialogBodyTextStyle=0x7f130364;
  public static int UIKitThemeV2_MaterialAlertDialogButton=0x7f130365;
  public static int UIKitThemeV2_MaterialAlertDialogTitleTextStyle=0x7f130366;
  public static int UIKitThemeV2_PopupOverlay=0x7f13036c;
  public static int UIKitThemeV2_RateUsDialog=0x7f13036d;
  public static int UIKitTheme_AppBarOverlay=0x7f13034c;
  public static int UIKitTheme_Dark=0x7f13034d;
  public static int UIKitTheme_Dark_NoActionBar=0x7f13034e;
  public static int UIKitTheme_DayNight=0x7f13034f;
  public static int UIKitTheme_DayNight_NoActionBar=0x7f130350;
  public static int UIKitTheme_Gdpr_TermsAndConditions=0x7f130351;
  public static int UIKitTheme_Light=0x7f130352;
  public static int UIKitTheme_Light_NoActionBar=0x7f130353;
  public static int UIKitTheme_Light_NoWeb=0x7f130354;
  public static int UIKitTheme_PopupOverlay=0x7f130355;
  public static int UIKitV2AutoCompleteTextField=0x7f130370;
  public static int UIKitV2ButtonTheme=0x7f130371;
  public static int UIKitV2ButtonTheme_StrokeGray=0x7f130372;
  public static int UIKitV2ButtonTheme_StrokeGreen=0x7f130373;
  public static int UIKitV2ButtonTheme_StrokeOrange=0x7f130374;
  public static int UIKitV2ButtonTheme_StrokeRed=0x7f130375;
  public static int UIKitV2ChipFilter=0x7f130376;
  public static int UIKitV2FabAddButton=0x7f130377;
  public static int UIKitV2FabTextButton=0x7f130378;
  public static int UIKitV2MaterialAlertDialog=0x7f130379;
  public static int UIKitV2MaterialAlertDialog_MaterialComponents=0x7f13037a;
  public static int UIKitV2MaterialAlertDialog_ShapeApperance=0x7f13037b;
  public static int UIKitV2MaterialAlertDialog_Title=0x7f13037c;
  public static int UIKitV2RadioButton=0x7f13037d;
  public static int UIKitV2Switch=0x7f13037e;
  public static int UIKitV2TextBody=0x7f13037f;
  public static int UIKitV2TextBodyMenu=0x7f130382;
  public static int UIKitV2TextBodyMenu_Secondary=0x7f130383;
  public static int UIKitV2TextBody_Link=0x7f130380;
  public static int UIKitV2TextBody_Secondary=0x7f130381;
  public static int UIKitV2TextCaption=0x7f130384;
  public static int UIKitV2TextCaption_Link=0x7f130385;
  public static int UIKitV2TextCaption_Secondary=0x7f130386;
  public static int UIKitV2TextDisplay=0x7f130387;
  public static int UIKitV2TextField=0x7f130388;
  public static int UIKitV2TextHeadline=0x7f130389;
  public static int UIKitV2TextSubheader=0x7f13038a;
  public static int UIKitV2TextSubheader_Buttons=0x7f13038b;
  public static int UIKitV2TextSubheader_Medium=0x7f13038c;
  public static int UIKitV2TextSubheader_Tertiary=0x7f13038d;
  public static int UIKitV2TextTitle=0x7f13038e;
  public static int UIKitV2TextUltimate1=0x7f13038f;
  public static int UIKitV2TextUltimate2=0x7f130390;
  public static int UIKitV2TextUltimate3=0x7f130391;
  public static int UIKitV2TextUltimate4=0x7f130392;
  public static int UIKitV2TextUltimate5=0x7f130393;
  /**
   * From here to UIKitV3TextSubheader the 15 values are consecutive, 0x7f130394 through
   * 0x7f1303a2, and name order and ID order agree for that run.
   */
  public static int UIKitV3BaseText=0x7f130394;
  public static int UIKitV3BaseText_SemiBold=0x7f130395;
  public static int UIKitV3Button=0x7f130396;
  public static int UIKitV3Button_Normal=0x7f130397;
  public static int UIKitV3Button_Small=0x7f130398;
  public static int UIKitV3Caption=0x7f130399;
  public static int UIKitV3Caption_Medium=0x7f13039a;
  public static int UIKitV3SmallText=0x7f13039b;
  public static int UIKitV3SmallText_SemiBold=0x7f13039c;
  public static int UIKitV3TextHeader1=0x7f13039d;
  public static int UIKitV3TextHeader2=0x7f13039e;
  public static int UIKitV3TextHeader3=0x7f13039f;
  public static int UIKitV3TextHeader4=0x7f1303a0;
  public static int UIKitV3TextHeader5=0x7f1303a1;
  public static int UIKitV3TextSubheader=0x7f1303a2;
  /**
   * Although it is listed well below them, this value, 0x7f13033d, falls between
   * UIKItButtonTheme_White_Warning (0x7f13033c) and UIKitTextBody1 (0x7f13033e), which shows again
   * that ID order and list order differ.
   */
  public static int UIKit_BottomSheetDialog=0x7f13033d;
  public static int UIKitv2RightSidedButton=0x7f1303a3;
  public static int UIkitV2CursorTheme=0x7f1303a4;
  public static int UiKitCardView20=0x7f1303a5;
  public static int UiKitCardView40=0x7f1303a6;
  public static int UiKitCardView60=0x7f1303a7;
  public static int UiKitCardView80=0x7f1303a8;
  public static int UiKitV2AppBarLayout=0x7f1303a9;
  public static int UiKitV2MaterialToolbar=0x7f1303aa;
  public static int UiKitV2MaterialToolbarThemeOverlay=0x7f1303ab;
  public static int UiKitV2TextUltimate_PhoneSmall_5_PhoneNormal_4_Other_3=0x7f1303ac;
  public static int UikitAdditionalTopCard=0x7f1303ae;
  public static int UikitExtendedButton=0x7f1303af;
  public static int UikitExtendedButton_Accent=0x7f1303b0;
  /**
   * This is 0x7f1303b5, five above UikitExtendedButton_Accent at 0x7f1303b0, even though the two
   * sit next to each other in the list, so neighbours here need not have adjacent values.
   */
  public static int UikitExtendedButton_Accent_Premium=0x7f1303b5;
  public static int UikitExtendedButton_Accent_Premium_Primary=0x7f1303b6;
  public static int UikitExtendedButton_Accent_Premium_Primary_TwoLines=0x7f1303b7;
  public static int UikitExtendedButton_Accent_Premium_Secondary=0x7f1303b8;
  public static int UikitExtendedButton_Accent_Primary=0x7f1303b9;
  public static int UikitExtendedButton_Accent_Primary_Auth=0x7f1303ba;
  public static int UikitExtendedButton_Accent_Primary_TwoLines=0x7f1303bb;
  public static int UikitExtendedButton_Accent_Secondary=0x7f1303bc;
  public static int UikitExtendedButton_Accent_Secondary_Destructive=0x7f1303bd;
  public static int UikitExtendedButton_Auth=0x7f1303be;
  public static int UikitExtendedButton_Auth_StrokeGray=0x7f1303bf;
  public static int UikitExtendedButton_Standard=0x7f1303c0;
  public static int UikitExtendedButton_Standard_Premium=0x7f1303c2;
  public static int UikitExtendedButton_Standard_Premium_Primary=0x7f1303c3;
  public static int UikitExtendedButton_Standard_Premium_Secondary=0x7f1303c4;
  public static int UikitExtendedButton_Standard_Primary=0x7f1303c5;
  public static int UikitExtendedButton_Standard_Secondary=0x7f1303c6;
  public static int UikitExtendedButton_Standard_StrokeGreen=0x7f1303c7;
  public static int UikitExtendedButton_Standard_StrokeOrange=0x7f1303c8;
  public static int UikitExtendedButton_Standard_StrokeRed=0x7f1303c9;
  public static int UikitExtendedButton_Standard_White=0x7f1303ca;
  public static int UikitRbLayout=0x7f1303cb;
  public static int UikitRbLayout_TwoLine=0x7f1303cc;
  public static int UikitSegmentedButton=0x7f1303cd;
  /**
   * The 17 fields from Widget_UIKit (0x7f13054e) to Widget_UiKit2_TabletContentContainer
   * (0x7f13055e) hold the highest values in the class and are consecutive, one ID per field with
   * no gaps.
   */
  public static int Widget_UIKit=0x7f13054e;
  public static int Widget_UIKit_Button=0x7f13054f;
  public static int Widget_UIKit_Button_Colored=0x7f130550;
  public static int Widget_UIKit_Button_Colored_Error=0x7f130551;
  public static int Widget_UIKit_Button_Colored_Warning=0x7f130552;
  public static int Widget_UIKit_Button_Default=0x7f130553;
  public static int Widget_UIKit_Button_Error=0x7f130554;
  public static int Widget_UIKit_Button_Flat=0x7f130555;
  public static int Widget_UIKit_Button_Flat_Default=0x7f130556;
  public static int Widget_UIKit_Button_Flat_Error=0x7f130557;
  public static int Widget_UIKit_Button_Flat_NoLeftPadding=0x7f130558;
  public static int Widget_UIKit_Button_Flat_Secondary=0x7f130559;
  public static int Widget_UIKit_Button_Flat_Warning=0x7f13055a;
  public static int Widget_UIKit_Button_Warning=0x7f13055b;
  public static int Widget_UIKit_TextEdit=0x7f13055c;
  public static int Widget_UIKit_Toolbar=0x7f13055d;
  public static int Widget_UiKit2_TabletContentContainer=0x7f13055e;

  /**
   * Private, so nothing can create an instance; every member is static and is reached through the
   * class name, for example R$style.AppDialogTheme.
   */
  private R$style() {}
}
