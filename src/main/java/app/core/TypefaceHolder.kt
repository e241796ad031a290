/*
 * Wraps a Typeface, and @JvmField exposes it to Java as a plain field.
 */
package app.core

import android.graphics.Typeface

class TypefaceHolder(@JvmField val typeface: Typeface)
