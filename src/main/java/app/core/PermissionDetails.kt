package app.core

import androidx.annotation.ArrayRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * What the permissions list shows for one permission: title, description (and, for some, a
 * numbered list of steps from an array resource, and a help link) and a picture.
 */
class PermissionDetails(
    @StringRes val title: Int,
    @StringRes val description: Int,
    @ArrayRes val descriptionList: Int?,
    val hasHelp: Boolean,
    @DrawableRes val image: Int,
) {
    constructor(@StringRes title: Int, @StringRes description: Int, @DrawableRes image: Int) :
        this(title, description, null, false, image)
}
