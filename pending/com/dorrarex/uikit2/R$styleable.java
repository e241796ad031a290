/*
 * Maps custom view attributes to lookup positions for Android's styled-attribute API. Each int[]
 * named after a view lists the attribute resource IDs that view reads, in ascending numeric order.
 * Each int named View_attr is a zero-based position into that view's array. The two go together:
 * the array is handed to obtainStyledAttributes, and the matching index is then read from the
 * returned TypedArray. An index is only meaningful against the array whose name is its prefix, so
 * a value such as 0 means a different attribute in every group.
 */
package com.dorrarex.uikit2;

/**
 * Holds only static data and cannot be instantiated. Whenever an ID is added to or removed from an
 * array below, every index in that view's group must be renumbered to its new position, or reads
 * will return a neighbouring attribute.
 */
public final class R$styleable {
    /**
     * AboutMainView_* indexes 0 to 6 select the seven IDs in AboutMainView, so layout_about_logo
     * (4) reads AboutMainView[4].
     */
    public static int AboutMainView_layout_about_application_name = 0;
    public static int AboutMainView_layout_about_application_version = 1;
    public static int AboutMainView_layout_about_content = 2;
    public static int AboutMainView_layout_about_copyright = 3;
    public static int AboutMainView_layout_about_logo = 4;
    public static int AboutMainView_layout_about_menu_list = 5;
    public static int AboutMainView_layout_about_social_list = 6;
    /**
     * A new prefix restarts the count at 0.
     * AboutTermsAndConditionsItemView_layout_about_content_src (0) reads
     * AboutTermsAndConditionsItemView[0], not AboutMainView[0].
     */
    public static int AboutTermsAndConditionsItemView_layout_about_content_src = 0;
    public static int AboutTermsAndConditionsItemView_layout_about_data_provision = 1;
    public static int AboutTermsAndConditionsItemView_layout_content_background_color = 2;
    public static int AboutTermsAndConditionsItemView_layout_turned_off_button_text = 3;
    public static int AboutTermsAndConditionsItemView_layout_turned_on_button_text = 4;
    public static int AboutTermsAndConditionsListView_end_item_divider = 0;
    public static int AboutTermsAndConditionsListView_layout_about_list_src = 1;
    public static int AboutTermsAndConditionsListView_start_item_divider = 2;
    public static int AgreementTextView_layout_gdpr_agreement_content_src = 0;
    /**
     * AlertCardView_title (3) selects AlertCardView[3], an ID that also appears in CaptionTile,
     * SingleSignOnView, Tile and UikitSegmentedButton. A shared attribute can therefore sit at a
     * different index in each group.
     */
    public static int AlertCardView_actionText = 0;
    public static int AlertCardView_message = 1;
    public static int AlertCardView_status = 2;
    public static int AlertCardView_title = 3;
    public static int AnchoredBgLayout_anchorView = 0;
    public static int AnchoredBgLayout_viewOverlap = 1;
    public static int AutoRunPermissionView_headerDescription = 0;
    public static int AutoRunPermissionView_headerTitle = 1;
    public static int AutoRunPermissionView_listIconHeight = 2;
    public static int AutoRunPermissionView_listIconWidth = 3;
    public static int AutoRunPermissionView_primaryButtonText = 4;
    public static int AutoRunPermissionView_secondaryButtonText = 5;
    public static int AutoRunPermissionView_stepsTitle = 6;
    public static int ButtonWithProgress_buttonHeight = 0;
    public static int ButtonWithProgress_buttonText = 1;
    public static int ButtonWithProgress_buttonTextAllCaps = 2;
    public static int CaptionTile_title = 0;
    public static int DefaultWizardView_layout_wizard_default_ButtonText = 0;
    public static int DefaultWizardView_layout_wizard_default_ContentBackground = 1;
    public static int DefaultWizardView_layout_wizard_default_Image = 2;
    public static int DefaultWizardView_layout_wizard_default_SecondaryButtonText = 3;
    public static int DefaultWizardView_layout_wizard_default_SecondaryButtonVisible = 4;
    public static int DefaultWizardView_layout_wizard_default_Subtitle = 5;
    public static int DefaultWizardView_layout_wizard_default_Title = 6;
    public static int DefaultWizardView_layout_wizard_default_ToolbarVisible = 7;
    /**
     * The three ExtTextInputLayout indexes follow the ascending IDs in ExtTextInputLayout, so
     * helperTextColor (1) comes before hintErrorTextAppearance (2).
     */
    public static int ExtTextInputLayout_helperText = 0;
    public static int ExtTextInputLayout_helperTextColor = 1;
    public static int ExtTextInputLayout_hintErrorTextAppearance = 2;
    public static int GdprCheckView_layout_gdpr_required = 0;
    public static int GdprCheckView_layout_gdpr_subtitle_text = 1;
    public static int GdprCheckView_layout_gdpr_title_text = 2;
    public static int GdprCheckView_layout_gdpr_type = 3;
    public static int GdprTermsAndConditionsNonGdprView_layout_gdpr_non_gdpr_text = 0;
    public static int GdprTermsAndConditionsNonGdprView_layout_gdpr_non_gdpr_text_items = 1;
    /**
     * This is the largest group, with indexes 0 to 19 matching the twenty IDs in
     * GdprTermsAndConditionsView. Any index at 20 or above would fall outside the array.
     */
    public static int GdprTermsAndConditionsView_additional_bold = 0;
    public static int GdprTermsAndConditionsView_additional_required = 1;
    public static int GdprTermsAndConditionsView_additional_subtitle_text = 2;
    public static int GdprTermsAndConditionsView_additional_text = 3;
    public static int GdprTermsAndConditionsView_confirm_button_text = 4;
    /**
     * elements_order (5) resolves to GdprTermsAndConditionsView[5], one ID among the attributes
     * read by the terms view.
     */
    public static int GdprTermsAndConditionsView_elements_order = 5;
    public static int GdprTermsAndConditionsView_gdpr_additional_text = 6;
    public static int GdprTermsAndConditionsView_layout_title = 7;
    public static int GdprTermsAndConditionsView_main_text = 8;
    public static int GdprTermsAndConditionsView_show_call_filter = 9;
    public static int GdprTermsAndConditionsView_show_functional = 10;
    public static int GdprTermsAndConditionsView_show_license_agreement = 11;
    public static int GdprTermsAndConditionsView_show_main_text = 12;
    public static int GdprTermsAndConditionsView_show_marketing = 13;
    public static int GdprTermsAndConditionsView_show_privacy_policy = 14;
    public static int GdprTermsAndConditionsView_show_smart_protection_websites = 15;
    public static int GdprTermsAndConditionsView_show_smart_protection_wifi = 16;
    public static int GdprTermsAndConditionsView_show_title = 17;
    public static int GdprTermsAndConditionsView_show_vpn_agreement = 18;
    public static int GdprTermsAndConditionsView_show_web_portal = 19;
    /**
     * GdprWelcomeScreenView_layout_gdpr_non_gdpr_text (5) and _text_items (6) use the same two IDs
     * that GdprTermsAndConditionsNonGdprView holds at indexes 0 and 1. The attribute is shared,
     * but the position depends on the array.
     */
    public static int GdprWelcomeScreenView_layout_gdpr_bottom_text = 0;
    public static int GdprWelcomeScreenView_layout_gdpr_button_text = 1;
    public static int GdprWelcomeScreenView_layout_gdpr_image_src = 2;
    public static int GdprWelcomeScreenView_layout_gdpr_label_text = 3;
    public static int GdprWelcomeScreenView_layout_gdpr_non_gdpr = 4;
    public static int GdprWelcomeScreenView_layout_gdpr_non_gdpr_text = 5;
    public static int GdprWelcomeScreenView_layout_gdpr_non_gdpr_text_items = 6;
    /**
     * KLRatingBar_numStars (2) selects KLRatingBar[2], the third of the four rating-bar IDs.
     */
    public static int KLRatingBar_emptyStarDrawable = 0;
    public static int KLRatingBar_filledStarDrawable = 1;
    public static int KLRatingBar_numStars = 2;
    public static int KLRatingBar_starMargin = 3;
    public static int NumeratedTextView_mainText = 0;
    public static int NumeratedTextView_numeratorBackgroundSrc = 1;
    public static int NumeratedTextView_numeratorText = 2;
    public static int NumeratedTextView_numeratorTextColor = 3;
    public static int ShadowView_direction = 0;
    /**
     * SignInView_* and SignUpView_* both have agreement_link_text at 0 and
     * agreement_link_text_items at 1, because both arrays begin with the same two IDs.
     */
    public static int SignInView_agreement_link_text = 0;
    public static int SignInView_agreement_link_text_items = 1;
    public static int SignInView_subtitle_text = 2;
    public static int SignInView_title_text_error = 3;
    public static int SignUpView_agreement_link_text = 0;
    public static int SignUpView_agreement_link_text_items = 1;
    public static int SignUpView_sign_up_news_enabled = 2;
    public static int SignUpView_sign_up_regions_enabled = 3;
    public static int SignUpView_sign_up_regions_kpc_name = 4;
    public static int SignUpView_sign_up_regions_v2 = 5;
    public static int SignUpView_sign_up_top_legal_disclaimer_enabled = 6;
    public static int SingleSignOnView_agreement_text = 0;
    public static int SingleSignOnView_description = 1;
    public static int SingleSignOnView_logo = 2;
    public static int SingleSignOnView_title = 3;
    public static int StrokedTextView_strokeColor = 0;
    public static int StrokedTextView_strokeDirection = 1;
    public static int StrokedTextView_strokeWidth = 2;
    /**
     * SwipeLayout_Layout is a separate array from SwipeLayout, so index 0 here (bring_to_clamp)
     * and SwipeLayout_left_swipe_enabled (0) name different attributes. Each must be read from a
     * TypedArray built with its own array.
     */
    public static int SwipeLayout_Layout_bring_to_clamp = 0;
    public static int SwipeLayout_Layout_clamp = 1;
    public static int SwipeLayout_Layout_gravity = 2;
    public static int SwipeLayout_Layout_sticky = 3;
    public static int SwipeLayout_Layout_sticky_sensitivity = 4;
    /**
     * SwipeLayout_* indexes 0 to 2 pair with the three IDs in SwipeLayout.
     */
    public static int SwipeLayout_left_swipe_enabled = 0;
    public static int SwipeLayout_right_swipe_enabled = 1;
    public static int SwipeLayout_swipe_enabled = 2;
    /**
     * The enter and exit animation attributes of SwitchViewLayout take positions 0 and 1 in
     * SwitchViewLayout.
     */
    public static int SwitchViewLayout_animationEnter = 0;
    public static int SwitchViewLayout_animationExit = 1;
    /**
     * The Tile_* indexes follow ID order rather than name order. For example, Tile_iconResource
     * (4) comes before Tile_tileType (5) and Tile_title (6).
     */
    public static int Tile_badgeBackgroundColor = 0;
    public static int Tile_badgeText = 1;
    public static int Tile_description = 2;
    public static int Tile_descriptionColor = 3;
    public static int Tile_iconResource = 4;
    public static int Tile_tileType = 5;
    public static int Tile_title = 6;
    public static int Tile_titleColor = 7;
    /**
     * This group mixes IDs with low values at the start of UikitExtendedButton and higher values
     * after them. Because the array is ascending, the low values take indexes 0 to 2.
     */
    public static int UikitExtendedButton_android_enabled = 0;
    /**
     * Tracing the order: android_text is 2 and android_textColor is 1 because
     * UikitExtendedButton[1] = 16842904 is smaller than UikitExtendedButton[2] = 16843087.
     * Alphabetical order of the names does not decide the index.
     */
    public static int UikitExtendedButton_android_text = 2;
    public static int UikitExtendedButton_android_textColor = 1;
    public static int UikitExtendedButton_button_standard_text = 3;
    /**
     * button_subtext is 4 here but 5 in UikitRbLayout, although both arrays hold the same ID for
     * it.
     */
    public static int UikitExtendedButton_button_subtext = 4;
    public static int UikitExtendedButton_loadingBackgroundColor = 5;
    public static int UikitExtendedButton_loadingProgressBarColor = 6;
    public static int UikitExtendedButton_loadingStrokeColor = 7;
    public static int UikitExtendedButton_state_loading = 8;
    /**
     * additionalCardText takes index 4 even though it is declared first. The four low-valued IDs
     * in UikitRbLayout occupy positions 0 to 3.
     */
    public static int UikitRbLayout_additionalCardText = 4;
    public static int UikitRbLayout_android_checked = 2;
    public static int UikitRbLayout_android_enabled = 0;
    public static int UikitRbLayout_android_text = 3;
    public static int UikitRbLayout_android_textColor = 1;
    public static int UikitRbLayout_button_subtext = 5;
    public static int UikitRbLayout_secondaryMainText = 6;
    public static int UikitRbLayout_secondaryMainTextColor = 7;
    public static int UikitRbLayout_subtextColor = 8;
    /**
     * UikitSegmentedButton shares its first three IDs with UikitRbLayout (enabled 0, textColor 1,
     * checked 2). From index 3 onward it has its own attributes, up to value at 9.
     */
    public static int UikitSegmentedButton_android_checked = 2;
    public static int UikitSegmentedButton_android_enabled = 0;
    public static int UikitSegmentedButton_android_textColor = 1;
    public static int UikitSegmentedButton_background = 3;
    public static int UikitSegmentedButton_checkDrawable = 4;
    public static int UikitSegmentedButton_drawable = 5;
    public static int UikitSegmentedButton_drawableOff = 6;
    public static int UikitSegmentedButton_title = 7;
    public static int UikitSegmentedButton_titleOff = 8;
    public static int UikitSegmentedButton_value = 9;
    /**
     * UikitSegmentedGroup reads a single attribute, so multiple is its only index.
     */
    public static int UikitSegmentedGroup_multiple = 0;
    public static int WizardFinalScreenView_final_screen_button_text = 0;
    public static int WizardFinalScreenView_final_screen_description = 1;
    public static int WizardFinalScreenView_final_screen_image = 2;
    public static int WizardFinalScreenView_final_screen_title = 3;
    /**
     * Each array lists the attribute IDs a view reads, in ascending numeric order. Its length
     * equals the number of View_* indexes declared for it above, here seven for AboutMainView.
     */
    public static int[] AboutMainView = {2130969293, 2130969294, 2130969295, 2130969297, 2130969300, 2130969301, 2130969302};
    public static int[] AboutTermsAndConditionsItemView = {2130969296, 2130969298, 2130969354, 2130969385, 2130969386};
    public static int[] AboutTermsAndConditionsListView = {2130969071, 2130969299, 2130969817};
    /**
     * A one-element array still has to be passed whole.
     * AgreementTextView_layout_gdpr_agreement_content_src (0) reads its only entry.
     */
    public static int[] AgreementTextView = {2130969358};
    public static int[] AlertCardView = {2130968614, 2130969519, 2130969828, 2130969995};
    public static int[] AnchoredBgLayout = {2130968640, 2130970359};
    public static int[] AutoRunPermissionView = {2130969188, 2130969190, 2130969408, 2130969409, 2130969658, 2130969722, 2130969833};
    public static int[] ButtonWithProgress = {2130968743, 2130968753, 2130968754};
    /**
     * CaptionTile reads only the shared title ID, which is index 3 in AlertCardView and 6 in Tile.
     */
    public static int[] CaptionTile = {2130969995};
    public static int[] DefaultWizardView = {2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394};
    public static int[] ExtTextInputLayout = {2130969192, 2130969193, 2130969204};
    public static int[] GdprCheckView = {2130969366, 2130969367, 2130969368, 2130969369};
    public static int[] GdprTermsAndConditionsNonGdprView = {2130969364, 2130969365};
    /**
     * Twenty IDs back GdprTermsAndConditionsView_* indexes 0 to 19. The run of consecutive IDs
     * from index 9 to 19 belongs to the show_* flags.
     */
    public static int[] GdprTermsAndConditionsView = {2130968623, 2130968624, 2130968625, 2130968626, 2130968930, 2130969052, 2130969180, 2130969384, 2130969453, 2130969755, 2130969756, 2130969757, 2130969758, 2130969759, 2130969760, 2130969761, 2130969762, 2130969763, 2130969764, 2130969765};
    public static int[] GdprWelcomeScreenView = {2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365};
    public static int[] KLRatingBar = {2130969061, 2130969120, 2130969594, 2130969808};
    public static int[] NumeratedTextView = {2130969452, 2130969596, 2130969597, 2130969598};
    public static int[] ShadowView = {2130969012};
    public static int[] SignInView = {2130968627, 2130968628, 2130969852, 2130970012};
    /**
     * SignUpView starts with the same two IDs as SignInView and then adds five sign-up attributes
     * at indexes 2 to 6.
     */
    public static int[] SignUpView = {2130968627, 2130968628, 2130969769, 2130969770, 2130969771, 2130969772, 2130969773};
    public static int[] SingleSignOnView = {2130968629, 2130969006, 2130969424, 2130969995};
    public static int[] StrokedTextView = {2130969837, 2130969838, 2130969839};
    public static int[] SwipeLayout = {2130969396, 2130969685, 2130969857};
    /**
     * This is the array behind the SwipeLayout_Layout_* indexes, with five IDs for bring_to_clamp,
     * clamp, gravity, sticky and sticky_sensitivity in that order.
     */
    public static int[] SwipeLayout_Layout = {2130968735, 2130968825, 2130969184, 2130969834, 2130969836};
    public static int[] SwitchViewLayout = {2130968646, 2130968647};
    public static int[] Tile = {2130968678, 2130968685, 2130969006, 2130969007, 2130969216, 2130969991, 2130969995, 2130969998};
    /**
     * The first three values are far below the rest, so ascending order places them ahead of the
     * view's own attributes, which begin at index 3 (button_standard_text).
     */
    public static int[] UikitExtendedButton = {16842766, 16842904, 16843087, 2130968757, 2130968758, 2130969421, 2130969422, 2130969423, 2130969826};
    public static int[] UikitRbLayout = {16842766, 16842904, 16843014, 16843087, 2130968622, 2130968758, 2130969723, 2130969724, 2130969846};
    /**
     * Ten IDs cover UikitSegmentedButton_* indexes 0 to 9. The shared title ID sits at 7, just
     * before titleOff (8) and value (9).
     */
    public static int[] UikitSegmentedButton = {16842766, 16842904, 16843014, 2130968667, 2130968781, 2130969030, 2130969034, 2130969995, 2130970006, 2130970354};
    public static int[] UikitSegmentedGroup = {2130969581};
    public static int[] WizardFinalScreenView = {2130969121, 2130969122, 2130969123, 2130969124};

    /**
     * The private constructor stops instances; every member is static.
     */
    private  R$styleable() {
    }
}
