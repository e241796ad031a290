package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import androidx.annotation.StringRes
import com.dorrarex.strings.R
import kotlinx.serialization.Serializable

/**
 * Base dialog type, serialized as title (0), message (1), optional positive button (2) and
 * optional negative button (3). A missing element falls back to null or to the shared negative
 * string.
 */
@Serializable
public abstract class AuthErrorDialogType(
    @StringRes public val titleRes: Int,
    @StringRes public val messageRes: Int,
    @StringRes public val positiveButtonRes: Int? = null,
    @StringRes public val negativeButtonRes: Int = R.string.uikit2_auth_dialog_negative_button,
)
