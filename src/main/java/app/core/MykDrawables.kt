package app.core

import androidx.annotation.DrawableRes

/** The wizard's drawables as its screens read them: the main logo and the delete-account screen's logo. */
data class MykDrawables(
    @DrawableRes val mainLogo: Int,
    @DrawableRes val deleteAccountLogo: Int,
)
