package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile

/**
 * Menu callback for previews that ignores every selected item and returns Unit.
 */
object PreviewMenuItemHandler : (ProfileDropDownMenuItem) -> Unit {
    override fun invoke(it: ProfileDropDownMenuItem) = Unit
}
