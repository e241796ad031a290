package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile

import androidx.annotation.StringRes
import com.dorrarex.petka.R

/**
 * Пункты выпадающего меню профиля
 * @param [labelId] Id ключа который будет отображаться пользователю
 */
enum class ProfileDropDownMenuItem(@StringRes val labelId: Int) {
    /**
     * Each entry carries the string resource used as its menu label; the label is resolved when
     * the menu is displayed.
     */
    EDIT_PROFILE(R.string.main_screen_profile_drop_down_item_update_profile),
    DELETE_PROFILE(R.string.main_screen_profile_drop_down_item_delete_profile),
    DISCONNECT_THE_TAG(R.string.main_screen_profile_drop_down_item_disconnect_the_tag),
}
