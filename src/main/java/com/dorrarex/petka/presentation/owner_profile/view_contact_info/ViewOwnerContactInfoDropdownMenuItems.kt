package com.dorrarex.petka.presentation.owner_profile.view_contact_info

import androidx.annotation.StringRes
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.drop_down.EditOptionsMenuItem

/**
 * labelId must be a string resource id; it is used as the entry's label.
 */
enum class ViewOwnerContactInfoDropdownMenuItems(
  @StringRes val labelId: Int
) {
  EDIT_PROFILE(R.string.view_owner_profile_drop_down_menu_item_edit_profile);

  /** This entry as an entry of the edit options menu. */
  fun adapt() = EditOptionsMenuItem(labelId, this)
}
