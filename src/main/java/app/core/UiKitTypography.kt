/*
 * Builds the kit's typography by giving each role a fixed size, line height and weight, all in one
 * shared font family. uiKitTypography fills the data class from a UiKitColors through the private
 * helper, so a new palette changes only the text colour.
 */
package app.core

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.dorrarex.uikit2.R

/**
 * As a data class, two instances compare equal when all thirteen styles match, and copy can
 * replace one style while keeping the rest.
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

/**
 * The kit's text face, Kaspersky Sans Text, in the five weights that the kit's resources carry.
 */
public val KasperskySansText: FontFamily = FontFamily(
    Font(R.font.kaspersky_sans_text_regular, FontWeight.Normal),
    Font(R.font.kaspersky_sans_text_medium, FontWeight.Medium),
    Font(R.font.kaspersky_sans_text_semi_bold, FontWeight.SemiBold),
    Font(R.font.kaspersky_sans_text_bold, FontWeight.Bold),
    Font(R.font.kaspersky_sans_text_extra_bold, FontWeight.ExtraBold),
)

/**
 * Only color, family, weight, size and line height are set, so other TextStyle fields keep their
 * defaults. Line height sits 4 to 8 sp above size: 40 over 32 for displayL, 24 over 17 for bodyL,
 * and 16 over 12 for caption. Each size from body down comes in both Normal and SemiBold.
 */
private fun uiKitTextStyle(colors: UiKitColors, size: TextUnit, lineHeight: TextUnit, weight: FontWeight) =
    TextStyle(color = colors.textPrimary, fontFamily = KasperskySansText, fontWeight = weight, fontSize = size, lineHeight = lineHeight)

/**
 * The kit's thirteen text styles, coloured with the palette's primary text colour.
 */
public fun uiKitTypography(colors: UiKitColors): UiKitTypography = UiKitTypography(
    displayL = uiKitTextStyle(colors, 32.sp, 40.sp, FontWeight.Bold),
    displayM = uiKitTextStyle(colors, 28.sp, 36.sp, FontWeight.Bold),
    headLineL = uiKitTextStyle(colors, 24.sp, 32.sp, FontWeight.Bold),
    headLineM = uiKitTextStyle(colors, 20.sp, 28.sp, FontWeight.SemiBold),
    headLineS = uiKitTextStyle(colors, 18.sp, 24.sp, FontWeight.SemiBold),
    bodyLRegular = uiKitTextStyle(colors, 17.sp, 24.sp, FontWeight.Normal),
    bodyLSemiBold = uiKitTextStyle(colors, 17.sp, 24.sp, FontWeight.SemiBold),
    bodyMRegular = uiKitTextStyle(colors, 15.sp, 20.sp, FontWeight.Normal),
    bodyMSemiBold = uiKitTextStyle(colors, 15.sp, 20.sp, FontWeight.SemiBold),
    footNoteRegular = uiKitTextStyle(colors, 13.sp, 18.sp, FontWeight.Normal),
    footNoteSemiBold = uiKitTextStyle(colors, 13.sp, 18.sp, FontWeight.SemiBold),
    captionRegular = uiKitTextStyle(colors, 12.sp, 16.sp, FontWeight.Normal),
    captionSemiBold = uiKitTextStyle(colors, 12.sp, 16.sp, FontWeight.SemiBold),
)
