/*
 * Maps 422 attribute names to integer resource IDs, one public static int field per name, with no
 * methods and no instance state. A caller reads a field such as title to get its ID, 0x7f04058b,
 * and passes that number wherever an attribute ID is expected. Every value lies between 0x7f040026
 * and 0x7f0406f7, and the values rise strictly in field order, which is the ASCII order of the
 * names. The fields are not final, so they are not compile-time constants: each read fetches the
 * value at run time, and none of them can be used as a switch case label.
 */
package com.dorrarex.uikit2;

/**
 * Final with only a private constructor, so the class can be neither subclassed nor instantiated
 * and is used only through its static fields.
 */
public final class R$attr {
  /**
   * This is the lowest ID in the class, 0x7f040026. From here on, each name sorts by raw character
   * code, so an uppercase letter (0x41 to 0x5a) comes before an underscore (0x5f), which comes
   * before a lowercase letter.
   */
  public static int actionText = 0x7f040026;

  /**
   * additionalCardText sorts ahead of additional_bold because 'C' (0x43) is below '_' (0x5f).
   * CamelCase and snake_case names are separate attributes with separate IDs, never aliases of
   * each other.
   */
  public static int additionalCardText = 0x7f04002e;

  public static int additional_bold = 0x7f04002f;

  public static int additional_required = 0x7f040030;

  public static int additional_subtitle_text = 0x7f040031;

  public static int additional_text = 0x7f040032;

  /**
   * agreement_link_text (0x7f040033) and agreement_link_text_items (0x7f040034) are distinct IDs.
   * Reading one never returns a value that was set under the other.
   */
  public static int agreement_link_text = 0x7f040033;

  public static int agreement_link_text_items = 0x7f040034;

  public static int agreement_text = 0x7f040035;

  public static int anchorView = 0x7f040040;

  public static int animationEnter = 0x7f040046;

  public static int animationExit = 0x7f040047;

  public static int background = 0x7f04005b;

  public static int badgeBackgroundColor = 0x7f040066;

  public static int badgeText = 0x7f04006d;

  /**
   * bring_to_clamp (0x7f04009f) and clamp (0x7f0400f9) are unrelated IDs, even though one name
   * contains the other.
   */
  public static int bring_to_clamp = 0x7f04009f;

  public static int buttonHeight = 0x7f0400a7;

  /**
   * buttonText, buttonTextAllCaps and button_standard_text take three different IDs (0x7f0400b1,
   * 0x7f0400b2, 0x7f0400b5). Setting one leaves the other two unset.
   */
  public static int buttonText = 0x7f0400b1;

  public static int buttonTextAllCaps = 0x7f0400b2;

  public static int button_standard_text = 0x7f0400b5;

  public static int button_subtext = 0x7f0400b6;

  public static int checkDrawable = 0x7f0400cd;

  public static int clamp = 0x7f0400f9;

  public static int confirm_button_text = 0x7f040162;

  /**
   * description and descriptionColor differ by one (0x7f0401ae, 0x7f0401af) only because their
   * names are adjacent in sort order. final_screen_description and headerDescription are further
   * separate IDs.
   */
  public static int description = 0x7f0401ae;

  public static int descriptionColor = 0x7f0401af;

  public static int direction = 0x7f0401b4;

  /**
   * The pairs drawable/drawableOff and title/titleOff each hold two independent IDs. Giving only
   * the base attribute sets nothing for the Off variant.
   */
  public static int drawable = 0x7f0401c6;

  public static int drawableOff = 0x7f0401ca;

  public static int elements_order = 0x7f0401dc;

  /**
   * The star attributes emptyStarDrawable, filledStarDrawable, numStars and starMargin sit far
   * apart in this class. Placement follows name order, not meaning, so find related attributes by
   * name rather than by their neighbors.
   */
  public static int emptyStarDrawable = 0x7f0401e5;

  public static int end_item_divider = 0x7f0401ef;

  public static int filledStarDrawable = 0x7f040220;

  public static int final_screen_button_text = 0x7f040221;

  public static int final_screen_description = 0x7f040222;

  public static int final_screen_image = 0x7f040223;

  public static int final_screen_title = 0x7f040224;

  /**
   * gdpr_additional_text (0x7f04025c) is not part of the layout_gdpr_ group further down and has
   * its own ID.
   */
  public static int gdpr_additional_text = 0x7f04025c;

  public static int gravity = 0x7f040260;

  public static int headerDescription = 0x7f040264;

  public static int headerTitle = 0x7f040266;

  public static int helperText = 0x7f040268;

  public static int helperTextColor = 0x7f040269;

  public static int hintErrorTextAppearance = 0x7f040274;

  public static int iconResource = 0x7f040280;

  /**
   * The ten layout_about_ fields take every ID from 0x7f0402cd to 0x7f0402d6 without a gap.
   */
  public static int layout_about_application_name = 0x7f0402cd;

  public static int layout_about_application_version = 0x7f0402ce;

  public static int layout_about_content = 0x7f0402cf;

  public static int layout_about_content_src = 0x7f0402d0;

  public static int layout_about_copyright = 0x7f0402d1;

  public static int layout_about_data_provision = 0x7f0402d2;

  public static int layout_about_list_src = 0x7f0402d3;

  public static int layout_about_logo = 0x7f0402d4;

  public static int layout_about_menu_list = 0x7f0402d5;

  public static int layout_about_social_list = 0x7f0402d6;

  /**
   * layout_content_background_color is 0x7f04030a and the next field is 0x7f04030e. The IDs rise
   * in field order but are not always consecutive, so never compute one ID from another by adding
   * an offset.
   */
  public static int layout_content_background_color = 0x7f04030a;

  /**
   * The twelve layout_gdpr_ fields take every ID from 0x7f04030e to 0x7f040319 in turn.
   */
  public static int layout_gdpr_agreement_content_src = 0x7f04030e;

  public static int layout_gdpr_bottom_text = 0x7f04030f;

  public static int layout_gdpr_button_text = 0x7f040310;

  public static int layout_gdpr_image_src = 0x7f040311;

  public static int layout_gdpr_label_text = 0x7f040312;

  public static int layout_gdpr_non_gdpr = 0x7f040313;

  public static int layout_gdpr_non_gdpr_text = 0x7f040314;

  public static int layout_gdpr_non_gdpr_text_items = 0x7f040315;

  public static int layout_gdpr_required = 0x7f040316;

  public static int layout_gdpr_subtitle_text = 0x7f040317;

  public static int layout_gdpr_title_text = 0x7f040318;

  public static int layout_gdpr_type = 0x7f040319;

  /**
   * layout_title (0x7f040328) is separate from title (0x7f04058b) and from the layout_gdpr_ and
   * layout_wizard_default_ title fields.
   */
  public static int layout_title = 0x7f040328;

  public static int layout_turned_off_button_text = 0x7f040329;

  public static int layout_turned_on_button_text = 0x7f04032a;

  /**
   * The eight layout_wizard_default_ fields run from 0x7f04032b to 0x7f040332. Their uppercase
   * suffixes (ButtonText, ContentBackground, ...) sort by character code like every other name
   * here.
   */
  public static int layout_wizard_default_ButtonText = 0x7f04032b;

  public static int layout_wizard_default_ContentBackground = 0x7f04032c;

  public static int layout_wizard_default_Image = 0x7f04032d;

  public static int layout_wizard_default_SecondaryButtonText = 0x7f04032e;

  public static int layout_wizard_default_SecondaryButtonVisible = 0x7f04032f;

  public static int layout_wizard_default_Subtitle = 0x7f040330;

  public static int layout_wizard_default_Title = 0x7f040331;

  public static int layout_wizard_default_ToolbarVisible = 0x7f040332;

  /**
   * left_swipe_enabled, right_swipe_enabled (0x7f040455) and swipe_enabled (0x7f040501) are three
   * separate IDs, not one value seen from two sides.
   */
  public static int left_swipe_enabled = 0x7f040334;

  public static int listIconHeight = 0x7f040340;

  public static int listIconWidth = 0x7f040341;

  /**
   * loadingBackgroundColor, loadingProgressBarColor and loadingStrokeColor are consecutive
   * (0x7f04034d to 0x7f04034f). state_loading (0x7f0404e2) and strokeColor (0x7f0404ed) are
   * separate.
   */
  public static int loadingBackgroundColor = 0x7f04034d;

  public static int loadingProgressBarColor = 0x7f04034e;

  public static int loadingStrokeColor = 0x7f04034f;

  public static int logo = 0x7f040350;

  /**
   * mainText is 0x7f04036c and main_text is 0x7f04036d. The two names differ only by case and an
   * underscore, yet they are different attributes; show_main_text is a third.
   */
  public static int mainText = 0x7f04036c;

  public static int main_text = 0x7f04036d;

  public static int message = 0x7f0403af;

  public static int multiple = 0x7f0403ed;

  public static int numStars = 0x7f0403fa;

  public static int numeratorBackgroundSrc = 0x7f0403fc;

  public static int numeratorText = 0x7f0403fd;

  public static int numeratorTextColor = 0x7f0403fe;

  /**
   * oldSsoButtonStyle (0x7f040401) and ssoButtonStyle (0x7f0404cd) are independent IDs.
   */
  public static int oldSsoButtonStyle = 0x7f040401;

  public static int primaryButtonText = 0x7f04043a;

  public static int right_swipe_enabled = 0x7f040455;

  public static int secondaryButtonText = 0x7f04047a;

  public static int secondaryMainText = 0x7f04047b;

  public static int secondaryMainTextColor = 0x7f04047c;

  /**
   * The eleven show_ fields take every ID from 0x7f04049b to 0x7f0404a5.
   */
  public static int show_call_filter = 0x7f04049b;

  public static int show_functional = 0x7f04049c;

  public static int show_license_agreement = 0x7f04049d;

  public static int show_main_text = 0x7f04049e;

  public static int show_marketing = 0x7f04049f;

  public static int show_privacy_policy = 0x7f0404a0;

  public static int show_smart_protection_websites = 0x7f0404a1;

  public static int show_smart_protection_wifi = 0x7f0404a2;

  public static int show_title = 0x7f0404a3;

  public static int show_vpn_agreement = 0x7f0404a4;

  public static int show_web_portal = 0x7f0404a5;

  /**
   * The five sign_up_ fields take every ID from 0x7f0404a9 to 0x7f0404ad.
   */
  public static int sign_up_news_enabled = 0x7f0404a9;

  public static int sign_up_regions_enabled = 0x7f0404aa;

  public static int sign_up_regions_kpc_name = 0x7f0404ab;

  public static int sign_up_regions_v2 = 0x7f0404ac;

  public static int sign_up_top_legal_disclaimer_enabled = 0x7f0404ad;

  public static int ssoButtonStyle = 0x7f0404cd;

  public static int starMargin = 0x7f0404d0;

  public static int start_item_divider = 0x7f0404d9;

  public static int state_loading = 0x7f0404e2;

  public static int status = 0x7f0404e4;

  public static int stepsTitle = 0x7f0404e9;

  /**
   * sticky is 0x7f0404ea and sticky_sensitivity is 0x7f0404ec. The two are adjacent here, but
   * their IDs differ by two.
   */
  public static int sticky = 0x7f0404ea;

  public static int sticky_sensitivity = 0x7f0404ec;

  /**
   * strokeColor, strokeDirection and strokeWidth are consecutive (0x7f0404ed to 0x7f0404ef).
   * direction (0x7f0401b4) is a different attribute from strokeDirection.
   */
  public static int strokeColor = 0x7f0404ed;

  public static int strokeDirection = 0x7f0404ee;

  public static int strokeWidth = 0x7f0404ef;

  public static int subtextColor = 0x7f0404f6;

  public static int subtitle_text = 0x7f0404fc;

  public static int swipe_enabled = 0x7f040501;

  public static int tileType = 0x7f040587;

  public static int title = 0x7f04058b;

  public static int titleColor = 0x7f04058e;

  public static int titleOff = 0x7f040596;

  /**
   * title_text_error (0x7f04059c) is unrelated to hintErrorTextAppearance (0x7f040274), despite
   * the similar purpose suggested by the names.
   */
  public static int title_text_error = 0x7f04059c;

  public static int toolbarStyle = 0x7f0405a3;

  /**
   * The uiKitCardView fields, with a capital K, come before every uikit field because 'K' (0x4b)
   * precedes 'k' (0x6b). The two spellings are different names, and the suffixes 20, 40, 60 and 80
   * map to consecutive IDs 0x7f0405c7 to 0x7f0405ca.
   */
  public static int uiKitCardView20 = 0x7f0405c7;

  public static int uiKitCardView40 = 0x7f0405c8;

  public static int uiKitCardView60 = 0x7f0405c9;

  public static int uiKitCardView80 = 0x7f0405ca;

  public static int uikitAdditionalTopCard = 0x7f0405cb;

  public static int uikitBackgroundColorPrimary = 0x7f0405cc;

  public static int uikitBackgroundColorSecondary = 0x7f0405cd;

  public static int uikitBackgroundElevation = 0x7f0405ce;

  public static int uikitBackgroundOverlay = 0x7f0405cf;

  public static int uikitBackgroundOverlaySoft = 0x7f0405d0;

  public static int uikitBackgroundPrimary = 0x7f0405d1;

  public static int uikitBackgroundSecondary = 0x7f0405d2;

  public static int uikitBackgroundStaticSnackbar = 0x7f0405d3;

  public static int uikitBackgroundWebPrimary = 0x7f0405d4;

  public static int uikitBackgroundWebSecondary = 0x7f0405d5;

  /**
   * uikitButtonColored is separate from uikitColorButton (0x7f0405e4), even though both names join
   * the same two words.
   */
  public static int uikitButtonColored = 0x7f0405d6;

  public static int uikitButtonDefault = 0x7f0405d7;

  public static int uikitButtonDefaultError = 0x7f0405d8;

  public static int uikitButtonDefaultWarning = 0x7f0405d9;

  public static int uikitButtonError = 0x7f0405da;

  public static int uikitButtonFlat = 0x7f0405db;

  public static int uikitButtonFlatError = 0x7f0405dc;

  public static int uikitButtonFlatSecondary = 0x7f0405dd;

  /**
   * uikitButtonFlatWarning is 0x7f0405de and uikitButtonWarning is 0x7f0405e0. The IDs are not
   * consecutive at this point.
   */
  public static int uikitButtonFlatWarning = 0x7f0405de;

  public static int uikitButtonWarning = 0x7f0405e0;

  public static int uikitColorAuxiliary10 = 0x7f0405e1;

  public static int uikitColorBackground = 0x7f0405e2;

  public static int uikitColorBackgroundDark = 0x7f0405e3;

  public static int uikitColorButton = 0x7f0405e4;

  public static int uikitColorError = 0x7f0405e5;

  public static int uikitColorErrorDark = 0x7f0405e6;

  /**
   * uikitColorFillIslandInnder has its own ID and is not the same attribute as the uikitFillIsland
   * fields further down.
   */
  public static int uikitColorFillIslandInnder = 0x7f0405e7;

  public static int uikitColorPrimary = 0x7f0405ea;

  public static int uikitColorPrimaryContrast = 0x7f0405eb;

  public static int uikitColorPrimaryDark = 0x7f0405ec;

  public static int uikitColorSecondary = 0x7f0405ed;

  public static int uikitColorSecondaryDark = 0x7f0405ee;

  public static int uikitColorTextPrimary = 0x7f0405f0;

  public static int uikitColorTextSecondary = 0x7f0405f1;

  public static int uikitColorWarning = 0x7f0405f3;

  public static int uikitColorWarningDark = 0x7f0405f4;

  public static int uikitControlBGDanger = 0x7f0405f5;

  public static int uikitControlBGDangerPressed = 0x7f0405f6;

  public static int uikitControlBGDangerSecondary = 0x7f0405f7;

  public static int uikitControlBGDangerTransparentSoft = 0x7f0405f8;

  public static int uikitControlBGDisabled = 0x7f0405f9;

  public static int uikitControlBGGrayTransparentStrong = 0x7f0405fa;

  public static int uikitControlBGMain = 0x7f0405fb;

  public static int uikitControlBGMainPressed = 0x7f0405fc;

  public static int uikitControlBGMainTransparent = 0x7f0405fd;

  public static int uikitControlBGMainTransparentSoft = 0x7f0405fe;

  public static int uikitControlBGNeutralContrast = 0x7f0405ff;

  public static int uikitControlBGSecondaryActive = 0x7f040600;

  public static int uikitControlBGStaticBlack = 0x7f040601;

  public static int uikitControlBGStaticWhite = 0x7f040602;

  public static int uikitControlMain = 0x7f040603;

  public static int uikitControlMainHover = 0x7f040604;

  public static int uikitControlNeutral30 = 0x7f040605;

  public static int uikitControlStaticWhite = 0x7f040606;

  public static int uikitDialogBackgroundColor = 0x7f040607;

  public static int uikitDisabledBackgroundColor = 0x7f040608;

  public static int uikitDisabledButtonTextColor = 0x7f040609;

  public static int uikitDisabledFlatButtonTextColor = 0x7f04060a;

  public static int uikitDisabledTextColor = 0x7f04060b;

  public static int uikitDivider = 0x7f04060c;

  public static int uikitEnabledButtonBackground = 0x7f04060d;

  public static int uikitEnabledButtonTextColor = 0x7f04060e;

  public static int uikitFillIslandAttention = 0x7f04060f;

  public static int uikitFillIslandElevation = 0x7f040610;

  public static int uikitFillIslandPrimary = 0x7f040611;

  public static int uikitFillIslandSecondary = 0x7f040612;

  /**
   * uikitFontMedium and uikitFontRegular are separate from the uikitV2Font and uikitV3Font fields.
   * Each font name carries its own ID.
   */
  public static int uikitFontMedium = 0x7f040613;

  public static int uikitFontRegular = 0x7f040614;

  public static int uikitGradientBannerBGDeepPurple = 0x7f040615;

  public static int uikitIconDanger = 0x7f040616;

  public static int uikitIconDisabled = 0x7f040617;

  public static int uikitIconDisabledInvert = 0x7f040618;

  public static int uikitIconInfo = 0x7f040619;

  public static int uikitIconMain = 0x7f04061a;

  public static int uikitIconMainSecondary = 0x7f04061b;

  public static int uikitIconPrimary = 0x7f04061c;

  public static int uikitIconPrimaryInvert = 0x7f04061d;

  public static int uikitIconSecondary = 0x7f04061e;

  public static int uikitIconStaticBlack = 0x7f04061f;

  public static int uikitIconStaticWhite = 0x7f040620;

  public static int uikitIconTertiary = 0x7f040621;

  public static int uikitIconWarning = 0x7f040622;

  public static int uikitLineNeutralContrast = 0x7f040625;

  public static int uikitLineSeparatorThin = 0x7f040626;

  public static int uikitLineStaticBlack = 0x7f040627;

  public static int uikitLineStaticWhite = 0x7f040628;

  public static int uikitSegmentedButton = 0x7f040629;

  public static int uikitSwitchThumbColor = 0x7f04062c;

  public static int uikitTabletContainer = 0x7f04062d;

  /**
   * The uikitText fields (0x7f04062e to 0x7f040653) are distinct from the uikitColorText,
   * uikitV2Text, uikitV2ColorText and uikitV3Text fields. A name without a generation prefix never
   * resolves to its V2 or V3 counterpart.
   */
  public static int uikitTextBody1 = 0x7f04062e;

  public static int uikitTextBody1Links = 0x7f04062f;

  public static int uikitTextBody1Secondary = 0x7f040630;

  public static int uikitTextBody2 = 0x7f040631;

  public static int uikitTextBody2Secondary = 0x7f040632;

  public static int uikitTextBodyLRegular = 0x7f040633;

  public static int uikitTextBodyLSemibold = 0x7f040634;

  public static int uikitTextBodyMRegular = 0x7f040635;

  public static int uikitTextBodyMSemibold = 0x7f040636;

  public static int uikitTextCaption = 0x7f040637;

  public static int uikitTextCaptionLinks = 0x7f040638;

  public static int uikitTextCaptionRegular = 0x7f040639;

  public static int uikitTextCaptionSecondary = 0x7f04063a;

  public static int uikitTextCaptionSemibold = 0x7f04063b;

  public static int uikitTextDanger = 0x7f04063c;

  public static int uikitTextDisabled = 0x7f04063d;

  public static int uikitTextDisplay1 = 0x7f04063e;

  public static int uikitTextDisplayL = 0x7f04063f;

  public static int uikitTextDisplayM = 0x7f040640;

  public static int uikitTextEdit = 0x7f040641;

  public static int uikitTextFootnoteRegular = 0x7f040642;

  public static int uikitTextFootnoteSemibold = 0x7f040643;

  public static int uikitTextHeadline = 0x7f040644;

  public static int uikitTextHeadlineL = 0x7f040645;

  public static int uikitTextHeadlineM = 0x7f040646;

  public static int uikitTextHeadlineS = 0x7f040647;

  public static int uikitTextInfo = 0x7f040648;

  public static int uikitTextMain = 0x7f040649;

  public static int uikitTextPrimary = 0x7f04064a;

  public static int uikitTextPrimaryInvert = 0x7f04064b;

  public static int uikitTextSecondary = 0x7f04064c;

  public static int uikitTextStaticBlack = 0x7f04064d;

  public static int uikitTextStaticWhite = 0x7f04064e;

  public static int uikitTextSubhead = 0x7f04064f;

  public static int uikitTextSubheadMedium = 0x7f040650;

  public static int uikitTextSubheadSecondary = 0x7f040652;

  public static int uikitTextTitle = 0x7f040653;

  public static int uikitTiersPlus = 0x7f040654;

  public static int uikitTiersStandard = 0x7f040655;

  public static int uikitTileViewDefaultIconColor = 0x7f040656;

  public static int uikitToolbarElementColor = 0x7f040657;

  /**
   * From here up to uikitV2TextUltimate5, the 107 uikitV2 fields take every ID from 0x7f040658 to
   * 0x7f0406c2 without a gap.
   */
  public static int uikitV2AutoCompleteTextField = 0x7f040658;

  public static int uikitV2BackgroundRoundedGray = 0x7f040659;

  public static int uikitV2ButtonAccentPremiumPrimary = 0x7f04065a;

  public static int uikitV2ButtonAccentPremiumSecondary = 0x7f04065b;

  public static int uikitV2ButtonAccentPremiumTwoLines = 0x7f04065c;

  public static int uikitV2ButtonAccentPrimary = 0x7f04065d;

  public static int uikitV2ButtonAccentSecondary = 0x7f04065e;

  public static int uikitV2ButtonAccentSecondaryDestructive = 0x7f04065f;

  public static int uikitV2ButtonAccentTwoLines = 0x7f040660;

  public static int uikitV2ButtonCheckOneLine = 0x7f040661;

  public static int uikitV2ButtonCheckTwoLine = 0x7f040662;

  public static int uikitV2ButtonStandardPremiumPrimary = 0x7f040663;

  public static int uikitV2ButtonStandardPremiumSecondary = 0x7f040664;

  public static int uikitV2ButtonStandardPrimary = 0x7f040665;

  public static int uikitV2ButtonStandardSecondary = 0x7f040666;

  public static int uikitV2ButtonStandardStrokeGreen = 0x7f040667;

  public static int uikitV2ButtonStandardStrokeOrange = 0x7f040668;

  public static int uikitV2ButtonStandardStrokeRed = 0x7f040669;

  public static int uikitV2ButtonStandardWhite = 0x7f04066a;

  public static int uikitV2ChipFilter = 0x7f04066b;

  public static int uikitV2ColorAlert10 = 0x7f04066c;

  public static int uikitV2ColorAlert20 = 0x7f04066d;

  public static int uikitV2ColorAlertPrimary = 0x7f04066e;

  public static int uikitV2ColorAlertSecondary = 0x7f04066f;

  public static int uikitV2ColorAlertTertiary = 0x7f040670;

  public static int uikitV2ColorAttention10 = 0x7f040671;

  public static int uikitV2ColorAttention50 = 0x7f040672;

  public static int uikitV2ColorAttentionPrimary = 0x7f040673;

  public static int uikitV2ColorAttentionSecondary = 0x7f040674;

  public static int uikitV2ColorAttentionTertiary = 0x7f040675;

  public static int uikitV2ColorAuxiliaryPrimary = 0x7f040676;

  public static int uikitV2ColorAuxiliarySecondary = 0x7f040677;

  public static int uikitV2ColorAuxiliaryTertiary = 0x7f040678;

  /**
   * The Background, Standard and Text color families each use their own ordinal suffixes, such as
   * Hexagonal, Nonary, Octonary and Septenary. Each suffix is a separate ID, so
   * uikitV2ColorBackgroundPrimary (0x7f04067c) and uikitV2ColorTextPrimary (0x7f040692) are
   * distinct.
   */
  public static int uikitV2ColorBackgroundHexagonal = 0x7f040679;

  public static int uikitV2ColorBackgroundNonary = 0x7f04067a;

  public static int uikitV2ColorBackgroundOctonary = 0x7f04067b;

  public static int uikitV2ColorBackgroundPrimary = 0x7f04067c;

  public static int uikitV2ColorBackgroundQuaternary = 0x7f04067d;

  public static int uikitV2ColorBackgroundQuinary = 0x7f04067e;

  public static int uikitV2ColorBackgroundSecondary = 0x7f04067f;

  public static int uikitV2ColorBackgroundSeptenary = 0x7f040680;

  public static int uikitV2ColorBackgroundTertiary = 0x7f040681;

  public static int uikitV2ColorMain10 = 0x7f040682;

  public static int uikitV2ColorMain20 = 0x7f040683;

  public static int uikitV2ColorMain40 = 0x7f040684;

  public static int uikitV2ColorMainPrimary = 0x7f040685;

  public static int uikitV2ColorMainSecondary = 0x7f040686;

  public static int uikitV2ColorMainTertiary = 0x7f040687;

  public static int uikitV2ColorStandardDisabled = 0x7f040688;

  public static int uikitV2ColorStandardHexagonal = 0x7f040689;

  public static int uikitV2ColorStandardPrimary = 0x7f04068a;

  public static int uikitV2ColorStandardQuaternary = 0x7f04068b;

  public static int uikitV2ColorStandardQuinary = 0x7f04068c;

  public static int uikitV2ColorStandardSecondary = 0x7f04068d;

  public static int uikitV2ColorStandardSeptenary = 0x7f04068e;

  public static int uikitV2ColorStandardTertiary = 0x7f04068f;

  public static int uikitV2ColorTextDisabled = 0x7f040690;

  public static int uikitV2ColorTextHexagonal = 0x7f040691;

  public static int uikitV2ColorTextPrimary = 0x7f040692;

  public static int uikitV2ColorTextQuaternary = 0x7f040693;

  public static int uikitV2ColorTextQuinary = 0x7f040694;

  public static int uikitV2ColorTextSecondary = 0x7f040695;

  public static int uikitV2ColorTextSeptenary = 0x7f040696;

  public static int uikitV2ColorTextTertiary = 0x7f040697;

  public static int uikitV2ColorTextYellow = 0x7f040698;

  /**
   * uikitV2ExtentedButtonTheme is spelled exactly as declared, and references must match that
   * spelling.
   */
  public static int uikitV2ExtentedButtonTheme = 0x7f040699;

  public static int uikitV2FabAddButton = 0x7f04069a;

  public static int uikitV2FabTextButton = 0x7f04069b;

  public static int uikitV2FontKasperskySansBold = 0x7f04069c;

  public static int uikitV2FontKasperskySansLight = 0x7f04069d;

  public static int uikitV2FontKasperskySansRegular = 0x7f04069e;

  public static int uikitV2GradientPrimaryAlterAlert = 0x7f04069f;

  public static int uikitV2GradientPrimaryAlterAttention = 0x7f0406a0;

  public static int uikitV2GradientPrimaryAlterMain = 0x7f0406a1;

  public static int uikitV2GradientPrimaryAuxiliary = 0x7f0406a2;

  public static int uikitV2GradientPrimaryMain = 0x7f0406a3;

  public static int uikitV2GradientSecondaryStandard = 0x7f0406a4;

  public static int uikitV2RadioButton = 0x7f0406a5;

  public static int uikitV2SelectorAlertDialog = 0x7f0406a6;

  public static int uikitV2SelectorChipColor = 0x7f0406a7;

  public static int uikitV2SelectorChipTextColor = 0x7f0406a8;

  public static int uikitV2SelectorFillAllSecondary = 0x7f0406a9;

  public static int uikitV2SelectorFillMainPrimary = 0x7f0406aa;

  public static int uikitV2SelectorFillPremiumPrimary = 0x7f0406ab;

  public static int uikitV2SelectorFillStandardWhite = 0x7f0406ac;

  public static int uikitV2SelectorSelectedBackground = 0x7f0406ad;

  public static int uikitV2SelectorSelectedStroke = 0x7f0406ae;

  public static int uikitV2SelectorStrokeStandardGreen = 0x7f0406af;

  public static int uikitV2SelectorStrokeStandardOrange = 0x7f0406b0;

  public static int uikitV2SelectorStrokeStandardRed = 0x7f0406b1;

  public static int uikitV2SelectorSubtextCheckableButton = 0x7f0406b2;

  public static int uikitV2SelectorTextCheckableButton = 0x7f0406b3;

  public static int uikitV2SelectorTextMainSecondary = 0x7f0406b4;

  public static int uikitV2SelectorTextMainSecondaryDestructiveText = 0x7f0406b5;

  public static int uikitV2SelectorTextPremiumPrimary = 0x7f0406b6;

  public static int uikitV2SelectorTextPremiumSecondary = 0x7f0406b7;

  public static int uikitV2SelectorTextStandardStroke = 0x7f0406b8;

  public static int uikitV2SelectorTextStandardWhite = 0x7f0406b9;

  public static int uikitV2Switch = 0x7f0406ba;

  public static int uikitV2TextField = 0x7f0406bb;

  public static int uikitV2TextSubheadButtons = 0x7f0406bc;

  public static int uikitV2TextSubheadTertiary = 0x7f0406bd;

  public static int uikitV2TextUltimate1 = 0x7f0406be;

  public static int uikitV2TextUltimate2 = 0x7f0406bf;

  public static int uikitV2TextUltimate3 = 0x7f0406c0;

  public static int uikitV2TextUltimate4 = 0x7f0406c1;

  public static int uikitV2TextUltimate5 = 0x7f0406c2;

  /**
   * From here up to uikitV3TextSubheader, the 39 uikitV3 fields take every ID from 0x7f0406c3 to
   * 0x7f0406e9.
   */
  public static int uikitV3BackgroundAlternative2 = 0x7f0406c3;

  public static int uikitV3BackgroundBase = 0x7f0406c4;

  public static int uikitV3BackgroundElevation = 0x7f0406c5;

  public static int uikitV3BackgroundIslandElevation = 0x7f0406c6;

  public static int uikitV3BackgroundIslandPrimary = 0x7f0406c7;

  public static int uikitV3BackgroundIslandSecondary = 0x7f0406c8;

  public static int uikitV3BackgroundPrimary = 0x7f0406c9;

  public static int uikitV3BackgroundSecondary = 0x7f0406ca;

  public static int uikitV3BaseText = 0x7f0406cb;

  public static int uikitV3BaseTextSemiBold = 0x7f0406cc;

  public static int uikitV3ButtonNormal = 0x7f0406cd;

  public static int uikitV3ButtonSmall = 0x7f0406ce;

  public static int uikitV3Caption = 0x7f0406cf;

  public static int uikitV3CaptionMedium = 0x7f0406d0;

  public static int uikitV3FontKasperskySansTextBold = 0x7f0406d1;

  public static int uikitV3FontKasperskySansTextMedium = 0x7f0406d2;

  public static int uikitV3FontKasperskySansTextRegular = 0x7f0406d3;

  public static int uikitV3FontKasperskySansTextSemiBold = 0x7f0406d4;

  public static int uikitV3GradientGreen = 0x7f0406d5;

  public static int uikitV3GradientRed = 0x7f0406d6;

  public static int uikitV3GradientYellow = 0x7f0406d7;

  public static int uikitV3IllustrationGreen2 = 0x7f0406d8;

  public static int uikitV3NeutralWhiteBase = 0x7f0406d9;

  public static int uikitV3NeutralWhitePrimary = 0x7f0406da;

  public static int uikitV3SeparatorBold = 0x7f0406db;

  public static int uikitV3SmallText = 0x7f0406dc;

  public static int uikitV3SmallTextSemiBold = 0x7f0406dd;

  public static int uikitV3StatusEmerald = 0x7f0406de;

  public static int uikitV3StatusRed = 0x7f0406df;

  public static int uikitV3SurfaceNeutral = 0x7f0406e0;

  public static int uikitV3TextHeader1 = 0x7f0406e1;

  public static int uikitV3TextHeader2 = 0x7f0406e2;

  public static int uikitV3TextHeader3 = 0x7f0406e3;

  public static int uikitV3TextHeader4 = 0x7f0406e4;

  public static int uikitV3TextHeader5 = 0x7f0406e5;

  public static int uikitV3TextPrimary = 0x7f0406e6;

  public static int uikitV3TextSecondary = 0x7f0406e7;

  /**
   * uikitV3TextSecondary (0x7f0406e7) and uikitV3TextSecondary2 (0x7f0406e8) are separate
   * attributes. The trailing digit does not select a variant of the first one.
   */
  public static int uikitV3TextSecondary2 = 0x7f0406e8;

  public static int uikitV3TextSubheader = 0x7f0406e9;

  public static int uikitWhatsNewTabIndicatorBackground = 0x7f0406ea;

  public static int uikitWidgetButtonLeft = 0x7f0406eb;

  public static int uikitWidgetButtonRight = 0x7f0406ec;

  public static int value = 0x7f0406f2;

  /**
   * viewOverlap holds the highest ID in the class, 0x7f0406f7.
   */
  public static int viewOverlap = 0x7f0406f7;

  /**
   * This constructor is private and empty, so no instance can exist and all content sits in the
   * static fields.
   */
  private R$attr() {
  }
}
