package app.core

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** The picture and the text of the sheet that explains one permission. */
data class PermissionsInfo(@DrawableRes val imageResId: Int, @StringRes val descriptionRes: Int)
