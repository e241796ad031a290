/*
 * Inflates the location permission dialog layout into this frame and offers one setter that writes
 * the given string into the layout's text view.
 */
package com.dorrarex.uikit2.components.permissions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.dorrarex.uikit2.R

/**
 * Content view of the location permission dialog
 */
class LocationPermissionDialogView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val textView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_location_permission_dialog, this, true)

        // The !! throws during construction if the inflated layout lacks this id, so setText can
        // rely on the field.
        textView = findViewById<TextView>(R.id.view_location_permission_dialog_text_view)!!
    }

    /**
     * Set the dialog text
     */
    fun setText(text: String) {
        textView.text = text
    }
}
