/*
 * Reads a system bar type and a disabled flag from XML. Unless disabled, it installs a
 * SystemBarInsetsListener built around this guideline as its window insets listener.
 */
package com.torvodor.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.ViewCompat
import app.core.SystemBarInsetsListener
import com.dorrarex.core_ui.R

class SystemBarGuideline
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    Guideline(context, attrs, defStyleAttr) {

    enum class Type { STATUS_BAR, NAVIGATION_BAR }

    internal val type: Type

    init {
        context.obtainStyledAttributes(attrs, R.styleable.SystemBarGuideline)
            .apply {
                try {
                    val disabled = getBoolean(R.styleable.SystemBarGuideline_disabled, false)
                    // The attribute indexes the enum values directly: 0 is STATUS_BAR and 1 is
                    // NAVIGATION_BAR. Any other value throws ArrayIndexOutOfBoundsException.
                    type = Type.values()[getInt(R.styleable.SystemBarGuideline_type, DEFAULT_TYPE)]

                    // type is assigned above, so it is already set when this guideline is handed
                    // to the listener.
                    if (!disabled) {
                        ViewCompat.setOnApplyWindowInsetsListener(
                            this@SystemBarGuideline,
                            SystemBarInsetsListener(this@SystemBarGuideline)
                        )
                    }
                } finally {
                    // Recycling in finally returns the TypedArray even if reading an attribute
                    // throws.
                    recycle()
                }
            }
    }

    companion object {
        /**
         * Selects STATUS_BAR when the attribute is absent.
         */
        private const val DEFAULT_TYPE = 0
    }
}
