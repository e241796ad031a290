/*
 * Describes the generic auth error dialog, a serializable AuthErrorDialogType that also carries a
 * numeric errorCode. AuthErrorDialog formats this type's message string with errorCode, whether
 * the message resource is the default or a custom one. Null custom ids fall back to shared
 * strings.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import androidx.annotation.StringRes
import com.dorrarex.strings.R
import kotlinx.serialization.Serializable

/**
 * errorCode has no default and takes part in equality and hashing, so two dialogs that differ only
 * in code are distinct values.
 */
@Serializable
public class GeneralErrorDialog(
  public val errorCode: Int,
  @StringRes
  public val customTitle: Int? = null,
  @StringRes
  public val customMessage: Int? = null,
  @StringRes
  public val customPositiveButton: Int? = null,
  @StringRes
  public val customNegativeButton: Int? = null,
) : AuthErrorDialogType(
  titleRes = customTitle ?: R.string.uikit2_custom_auth_generic_dialog_title,
  messageRes = customMessage ?: R.string.uikit2_auth_generic_dialog_message,
  positiveButtonRes = customPositiveButton ?: R.string.uikit2_auth_personal_dialog_positive_button,
  negativeButtonRes = customNegativeButton ?: R.string.uikit2_auth_dialog_negative_button,
) {

  /**
   * As with the other dialog types, custom ids are compared raw, so a null id and an explicit id
   * equal to the default stay unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is GeneralErrorDialog) {
      return false
    }
    return errorCode == other.errorCode &&
      customTitle == other.customTitle &&
      customMessage == other.customMessage &&
      customPositiveButton == other.customPositiveButton &&
      customNegativeButton == other.customNegativeButton
  }

  /**
   * Seeds the hash with errorCode, then folds in each custom id with factor 31, treating null as
   * 0. For example, errorCode 5 with all ids null gives 5 * 31^4 = 4617605.
   */
  override fun hashCode(): Int {
    var result = errorCode.hashCode()
    result = result * 31 + (customTitle?.hashCode() ?: 0)
    result = result * 31 + (customMessage?.hashCode() ?: 0)
    result = result * 31 + (customPositiveButton?.hashCode() ?: 0)
    result = result * 31 + (customNegativeButton?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
    "GeneralError(errorCode=" + errorCode + ", customTitle=" + customTitle + ", customMessage=" + customMessage +
      ", customPositiveButton=" + customPositiveButton + ", customNegativeButton=" + customNegativeButton + ")"
}
