/*
 * An abstract frame that inflates a shared layout into itself and then finds the toolbar and the
 * content container inside it. It also offers a background-color setter for each of them.
 * Subclasses reach the container, and an optional content view, through protected fields.
 */
package com.dorrarex.uikit2.widget.container

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar

import com.dorrarex.uikit2.R

/**
 * ParentV2ContainerView is a parent view of Toolbar view and Content view,
 * inflated from [R.layout.uikit_v2_parent_container].
 */
abstract class ParentV2ContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    @JvmField
    protected var contentView: View? = null

    val toolbar: Toolbar
    @JvmField
    protected val contentContainer: FrameLayout

    init {
        // Inflation must come before the lookups below, because they search the children this call
        // attaches when attachToRoot is true.
        LayoutInflater.from(context).inflate(R.layout.uikit_v2_parent_container, this, true)
        // The !! makes construction throw at once if the inflated layout lacks either id.
        toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        contentContainer = findViewById<FrameLayout>(R.id.container)!!
    }

    fun setContentBackgroundColor(color: Int) {
        contentContainer.setBackgroundColor(color)
    }

    fun setToolbarBackgroundColor(color: Int) {
        toolbar.setBackgroundColor(color)
    }
}
