/*
 * A checkbox created under a Material Components theme overlay that switches its button drawable
 * between an enabled and a disabled selector, both at construction and whenever its enabled state
 * is set.
 */
package com.dorrarex.uikit2.widget.checkbox

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatCheckBox

import com.google.android.material.R.style
import com.dorrarex.uikit2.R.drawable

import android.view.ContextThemeWrapper

/**
 * Stylized checkbox
 */
open class KlCheckBox constructor(context: Context, attrs: AttributeSet?) :
    AppCompatCheckBox(ContextThemeWrapper(context, style.ThemeOverlay_MaterialComponents), attrs) {

    init {
        setButtonDrawable(if (isEnabled) drawable.checkbox_selector else drawable.checkbox_disabled_selector)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // This reads isEnabled after super runs, so the drawable follows the state the view
        // actually holds.
        setButtonDrawable(if (isEnabled) drawable.checkbox_selector else drawable.checkbox_disabled_selector)
    }
}
