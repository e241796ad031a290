/*
 * Describes the auth error dialog shown when an email address is already in use. It is a
 * serializable AuthErrorDialogType whose four string ids feed AuthErrorDialog. Equality, hashing
 * and toString consider only the four constructor values.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import androidx.annotation.StringRes
import com.dorrarex.strings.R
import kotlinx.serialization.Serializable

/**
 * Each null custom id falls back to a shared string resource, so any mix of custom ids is valid.
 */
@Serializable
public class EmailAlreadyExistsDialog(
  @StringRes
  public val customTitle: Int? = null,
  @StringRes
  public val customMessage: Int? = null,
  @StringRes
  public val customPositiveButton: Int? = null,
  @StringRes
  public val customNegativeButton: Int? = null,
) : AuthErrorDialogType(
  titleRes = customTitle ?: R.string.uikit2_auth_personal_dialog_email_already_used_title,
  messageRes = customMessage ?: R.string.uikit2_auth_personal_dialog_email_already_used_message,
  positiveButtonRes = customPositiveButton ?: R.string.uikit2_auth_personal_dialog_positive_button,
  negativeButtonRes = customNegativeButton ?: R.string.uikit2_auth_dialog_negative_button,
) {

  /**
   * Compares the raw custom ids, not the resolved resources. A null customTitle and an explicit id
   * equal to the default title string produce identical dialogs that still compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is EmailAlreadyExistsDialog) {
      return false
    }
    return customTitle == other.customTitle &&
      customMessage == other.customMessage &&
      customPositiveButton == other.customPositiveButton &&
      customNegativeButton == other.customNegativeButton
  }

  /**
   * Uses the 31-multiplier scheme over the same four fields as equals, with null counting as 0.
   * Equal instances therefore hash alike, and all-null ids give 0.
   */
  override fun hashCode(): Int {
    var result = customTitle?.hashCode() ?: 0
    result = result * 31 + (customMessage?.hashCode() ?: 0)
    result = result * 31 + (customPositiveButton?.hashCode() ?: 0)
    result = result * 31 + (customNegativeButton?.hashCode() ?: 0)
    return result
  }

  /**
   * The label drops the Dialog suffix of the class name.
   */
  override fun toString(): String =
    "EmailAlreadyExists(customTitle=" + customTitle + ", customMessage=" + customMessage +
      ", customPositiveButton=" + customPositiveButton + ", customNegativeButton=" + customNegativeButton + ")"
}
