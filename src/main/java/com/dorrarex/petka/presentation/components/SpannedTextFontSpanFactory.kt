/*
 * Builds a TypefaceSpan from a text Annotation that selects a font weight. The factory checks the
 * key, maps the value to one of five font resources and loads that font through the stored
 * context.
 */
package com.dorrarex.petka.presentation.components

import android.content.Context
import android.graphics.Typeface
import android.text.Annotation
import android.text.style.TypefaceSpan
import androidx.core.content.res.ResourcesCompat
import com.dorrarex.uikit2.R

class SpannedTextFontSpanFactory(val context: Context) : Function1<Any, Any> {

    override fun invoke(span: Any): Any {
        // Any span that is not an android.text.Annotation makes this cast throw
        // ClassCastException.
        val annotation = span as Annotation
        val key = annotation.key
        var fontRes: Int?
        if (key != "font-weight") {
            // "font-weight" is the only accepted key, so any other key is rejected before the
            // value is read.
            throw IllegalArgumentException("Unsupported annotation key: " + key)
        }
        // A null value is rejected here, and the message then reads "null".
        val value = annotation.value ?: throw IllegalArgumentException(
            "Unknown font-weight value: " +
                annotation.value +
                ". Supported values are: bold, extra_bold, medium, regular, semi_bold"
        )
        // Matching is exact and case-sensitive. For example, "bold" maps to the bold resource,
        // while "Bold" or "semibold" yields null and reaches the throw below.
        fontRes = when (value) {
            "regular" -> R.font.kaspersky_sans_text_regular
            "medium" -> R.font.kaspersky_sans_text_medium
            "semi_bold" -> R.font.kaspersky_sans_text_semi_bold
            "bold" -> R.font.kaspersky_sans_text_bold
            "extra_bold" -> R.font.kaspersky_sans_text_extra_bold
            else -> null
        }
        if (fontRes != null) {
            // The loaded font is passed to Typeface.create with style 0, Typeface.NORMAL, and a
            // new span and typeface are built on every call.
            return TypefaceSpan(
                Typeface.create(
                    ResourcesCompat.getFont(
                        context, fontRes
                    ),
                    0
                )
            )
        }
        // This is reached only for a non-null value outside the five supported names, such as
        // "light".
        throw IllegalArgumentException(
            "Unknown font-weight value: " +
                annotation.value +
                ". Supported values are: bold, extra_bold, medium, regular, semi_bold"
        )
    }
}
