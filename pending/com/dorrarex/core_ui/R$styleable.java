/*
 * Maps custom views to their XML attributes. Each int array lists the R$attr ids for one view;
 * code passes it to obtainStyledAttributes and reads the returned TypedArray with the matching
 * Name_attr index constant. The arrays take the R$attr values when this class initializes, so
 * later changes to R$attr fields do not reach them.
 */
package com.dorrarex.core_ui;

public final class R$styleable {
    /**
     * Each index equals the attribute's position in its array. AgreementDialogView_title is 4
     * because title is the fifth entry of AgreementDialogView, so adding or removing an attribute
     * shifts every later index.
     */
    public static int AgreementDialogView_acceptButtonText = 0;
    public static int AgreementDialogView_declineButtonText = 1;
    public static int AgreementDialogView_description = 2;
    public static int AgreementDialogView_icon = 3;
    public static int AgreementDialogView_title = 4;
    public static int AgreementRevokeDialogView_description = 0;
    public static int AgreementRevokeDialogView_icon = 1;
    public static int AgreementRevokeDialogView_title = 2;
    public static int BoostProtectionHoveringButton_backgroundColor = 0;
    public static int BoostProtectionHoveringButton_textColor = 1;
    public static int ClickableImageTile_cardBackgroundDrawable = 0;
    public static int ClickableImageTile_tileImage = 1;
    public static int ClickableImageTile_tileText = 2;
    public static int ClickableTile_showChevron = 0;
    public static int ClickableTile_subtitleTextColor = 1;
    public static int DisappearingToolbarContentView_showBackButton = 0;
    public static int DisappearingToolbarContentView_toolbarMenuIcon = 1;
    public static int DisappearingToolbarContentView_toolbarMenuText = 2;
    public static int DisappearingToolbarContentView_toolbarMenuType = 3;
    public static int DisappearingToolbarContentView_toolbarTitle = 4;
    /**
     * DisappearingToolbarContentView and DisappearingToolbarViewV2 list the same five attributes
     * in the same order, so their indices match. DisappearingToolbarView has only toolbarTitle, at
     * index 0.
     */
    public static int DisappearingToolbarViewV2_showBackButton = 0;
    public static int DisappearingToolbarViewV2_toolbarMenuIcon = 1;
    public static int DisappearingToolbarViewV2_toolbarMenuText = 2;
    public static int DisappearingToolbarViewV2_toolbarMenuType = 3;
    public static int DisappearingToolbarViewV2_toolbarTitle = 4;
    public static int DisappearingToolbarView_toolbarTitle = 0;
    public static int KsCollapsingToolbarLayout_ksCollapsedTitle = 0;
    public static int KsCollapsingToolbarLayout_ksSetupToolbarDefault = 1;
    public static int RationaleStepView_indexText = 0;
    public static int RationaleStepView_stepText = 1;
    public static int StoriesPhoneImageView_alignRight = 0;
    public static int SystemBarGuideline_disabled = 0;
    public static int SystemBarGuideline_type = 1;
    /**
     * The ids inside each array rise in value; here they are 2130968578, 2130968996, 2130969006,
     * 2130969212 and 2130969995. Reordering an array without changing its index constants would
     * make reads return the wrong attributes.
     */
    public static int[] AgreementDialogView = {R$attr.acceptButtonText, R$attr.declineButtonText, R$attr.description, R$attr.icon, R$attr.title};
    public static int[] AgreementRevokeDialogView = {R$attr.description, R$attr.icon, R$attr.title};
    public static int[] BoostProtectionHoveringButton = {R$attr.backgroundColor, R$attr.textColor};
    public static int[] ClickableImageTile = {R$attr.cardBackgroundDrawable, R$attr.tileImage, R$attr.tileText};
    public static int[] ClickableTile = {R$attr.showChevron, R$attr.subtitleTextColor};
    public static int[] DisappearingToolbarContentView = {R$attr.showBackButton, R$attr.toolbarMenuIcon, R$attr.toolbarMenuText, R$attr.toolbarMenuType, R$attr.toolbarTitle};
    public static int[] DisappearingToolbarView = {R$attr.toolbarTitle};
    public static int[] DisappearingToolbarViewV2 = {R$attr.showBackButton, R$attr.toolbarMenuIcon, R$attr.toolbarMenuText, R$attr.toolbarMenuType, R$attr.toolbarTitle};
    public static int[] KsCollapsingToolbarLayout = {R$attr.ksCollapsedTitle, R$attr.ksSetupToolbarDefault};
    public static int[] RationaleStepView = {R$attr.indexText, R$attr.stepText};
    public static int[] StoriesPhoneImageView = {R$attr.alignRight};
    public static int[] SystemBarGuideline = {R$attr.disabled, R$attr.type};

    /**
     * The private constructor stops instances of this holder.
     */
    private R$styleable() {
    }
}
