/*
 * Describes the serializable connection-error dialog type, which lets callers customise only the
 * title and message. AuthErrorDialog renders it like the other AuthErrorDialogType classes.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import androidx.annotation.StringRes
import com.dorrarex.strings.R
import kotlinx.serialization.Serializable

/**
 * A null customTitle or customMessage falls back to the shared connection-error string. The
 * positive button is fixed, and negativeButtonRes takes the superclass default.
 */
@Serializable
public class NoConnectionDialog(
  @StringRes
  public val customTitle: Int? = null,
  @StringRes
  public val customMessage: Int? = null,
) : AuthErrorDialogType(
  titleRes = customTitle ?: R.string.uikit2_auth_personal_dialog_connection_error_title,
  messageRes = customMessage ?: R.string.uikit2_auth_personal_dialog_connection_error_message,
  positiveButtonRes = R.string.uikit2_auth_personal_dialog_positive_button,
) {

  /**
   * Only the two custom ids are compared, because the button ids never vary between instances. A
   * null id and the same explicit default id still make unequal instances.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is NoConnectionDialog) {
      return false
    }
    return customTitle == other.customTitle &&
      customMessage == other.customMessage
  }

  /**
   * Two null ids hash to 0. Otherwise the result is 31 times the title hash plus the message hash,
   * with null as 0.
   */
  override fun hashCode(): Int {
    var result = customTitle?.hashCode() ?: 0
    result = result * 31 + (customMessage?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
    "NoConnection(customTitle=" + customTitle + ", customMessage=" + customMessage + ")"
}
