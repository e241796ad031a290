/*
 * Wraps a platform Typeface, taking its numeric weight and reporting slant 1 when italic, else 0.
 */
package app.core

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontWeight

class TypefaceFont(typeface: Typeface) : BaseFont(TypefaceHolder(typeface)) {
	override val weight = FontWeight(typeface.weight)
	override val slant = if (typeface.isItalic) 1 else 0
}
