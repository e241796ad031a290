package app.core

/**
 * As a data class, equality and copy() cover all thirteen styles, so one style can be replaced
 * through copy.
 */
public data class UiKitTypography(
    val displayL: TextStyle,
    val displayM: TextStyle,
    val headLineL: TextStyle,
    val headLineM: TextStyle,
    val headLineS: TextStyle,
    val bodyLRegular: TextStyle,
    val bodyLSemiBold: TextStyle,
    val bodyMRegular: TextStyle,
    val bodyMSemiBold: TextStyle,
    val footNoteRegular: TextStyle,
    val footNoteSemiBold: TextStyle,
    val captionRegular: TextStyle,
    val captionSemiBold: TextStyle,
)
