package app.core

import android.content.Context
import android.util.TypedValue

/** The value a theme attribute resolves to in this context's theme (a colour attribute gives the colour). */
fun Context.resolveThemeAttr(attrRes: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attrRes, typedValue, true)
    return typedValue.data
}
