/*
 * A checkable row view that switches its title, icon and check indicator between "on" and "off"
 * variants as its checked state changes. Each content setter and setChecked end in updateViews,
 * which sets visibility, text, image and alpha and then refreshes the drawable state.
 * onCreateDrawableState adds a position flag (first, middle or last) and a checked or unchecked
 * flag, and drawableStateChanged passes that state to the container's background. The lateinit
 * views must be assigned before any setter runs, unless initializing is true, which makes
 * updateViews return at once. A click goes through performClick, toggle and setChecked, and
 * setChecked may consult the owning group through requestToggleHandler.
 */
package com.dorrarex.uikit2.widget.segmented

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.core.GroupButtonCallback
import app.core.OnCheckedChangeListener
import app.core.RequestToggleHandler
import app.core.SegmentedButtonDescriptor

open class UikitSegmentedButton(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes),
    Checkable {

    /**
     * Each position holds a one-element state set that is merged into the drawable state, so a
     * background selector can draw the first, middle and last segments differently.
     */
    enum class Position(val stateIds: IntArray) {
        FIRST(STATE_FIRST),
        MIDDLE(STATE_MIDDLE),
        LAST(STATE_LAST)
    }

    var requestToggleHandler: RequestToggleHandler? = null
    var onCheckedChangeListener: OnCheckedChangeListener? = null
    /**
     * Called right after onCheckedChangeListener, with the same value.
     */
    var onWidgetCheckedChangeListener: OnCheckedChangeListener? = null

    lateinit var container: View
    lateinit var checkedIndicator: ImageView
    lateinit var iconImage: ImageView
    lateinit var titleView: TextView

    var title: String? = null
        set(value) {
            field = value
            updateViews()
        }

    var titleOff: String? = null
        set(value) {
            field = value
            updateViews()
        }

    var drawable: Drawable? = null
        set(value) {
            field = value
            updateViews()
        }

    var drawableOff: Drawable? = null
        set(value) {
            field = value
            updateViews()
        }

    /**
     * Writing this field directly skips the listeners and updateViews; setChecked is the path that
     * notifies.
     */
    internal var checked = false
    var value: String? = null
    /**
     * While true, updateViews returns at once, so several properties can be assigned with a single
     * refresh afterwards.
     */
    internal var initializing = false

    /**
     * The setter re-runs onCreateDrawableState so the background picks up the new position flag.
     */
    internal var position: Position = Position.MIDDLE
        set(value) {
            field = value
            refreshDrawableState()
        }

    fun setTitle(stringId: Int) {
        title = context.getString(stringId)
    }

    fun setTitleOff(stringId: Int) {
        titleOff = context.getString(stringId)
    }

    fun updateViews() {
        if (initializing) return
        // Blank strings count as empty here, not only null ones.
        val bothTitlesEmpty = title.isNullOrBlank() && titleOff.isNullOrBlank()
        val bothDrawablesEmpty = drawable == null && drawableOff == null

        checkedIndicator.visibility = if (checked) View.VISIBLE else View.GONE
        titleView.visibility = if (bothTitlesEmpty) View.GONE else View.VISIBLE
        // Shows the variant that matches the state and falls back to the other one; for example,
        // when checked with title null and titleOff "B", the text is "B".
        titleView.text = if (checked) title ?: titleOff else titleOff ?: title
        // The icon hides when there is no drawable, or when the button is checked and has a title;
        // for example, title "A" plus a drawable shows both when unchecked but only the title when
        // checked.
        iconImage.visibility =
            if (bothDrawablesEmpty || checked && !bothTitlesEmpty) View.GONE else View.VISIBLE
        iconImage.setImageDrawable(if (checked) drawable ?: drawableOff else drawableOff ?: drawable)

        // Only the three inner views fade to 0.38 when disabled; the container background keeps
        // its alpha.
        val alpha = if (isEnabled) {
            1.0F
        } else {
            0.38F
        }

        checkedIndicator.alpha = alpha
        titleView.alpha = alpha
        iconImage.alpha = alpha

        refreshDrawableState()
    }

    /**
     * Forwards the view's current drawable state to the container's background and invalidates it
     * only when setState reports a change.
     */
    final override fun drawableStateChanged() {
        super.drawableStateChanged()
        val d = container.background
        if (d != null && d.isStateful) {
            if (d.setState(drawableState)) {
                invalidateDrawable(d)
            }
        }
    }

    final override fun isChecked(): Boolean = checked

    final override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Two extra slots are reserved: one for the position flag and one for the checked or
        // unchecked flag.
        val drawableState = super.onCreateDrawableState(extraSpace + 2)
        mergeDrawableStates(drawableState, position.stateIds)
        if (checked) {
            mergeDrawableStates(drawableState, STATE_CHECKED)
            checkedIndicator.setImageState(STATE_CHECKED, true)
        } else {
            mergeDrawableStates(drawableState, STATE_UNCHECKED)
            checkedIndicator.setImageState(STATE_UNCHECKED, true)
        }
        return drawableState
    }

    final override fun performClick(): Boolean {
        // Toggling before super means click listeners already see the new checked state.
        toggle()
        return super.performClick()
    }

    override fun setChecked(checked: Boolean) {
        var newChecked = checked
        val handler = requestToggleHandler
        if (handler != null) {
            // The cast assumes every handler is a GroupButtonCallback; any other handler type
            // throws ClassCastException here.
            val group = (handler as GroupButtonCallback).group
            // A single-choice group that is not updating keeps the button checked
            if (!group.updatingSelection && !group.multiple) {
                newChecked = true
            }
        }
        this.checked = newChecked

        // Both listeners fire even when the value did not change.
        onCheckedChangeListener?.onCheckedChanged(this, newChecked)
        onWidgetCheckedChangeListener?.onCheckedChanged(this, this.checked)
        updateViews()
    }

    final override fun toggle() {
        isChecked = !checked
    }

    fun setupView(descriptor: SegmentedButtonDescriptor) {
        initializing = true
        throw NullPointerException()
    }

    companion object {

        private val STATE_CHECKED = intArrayOf(android.R.attr.state_checked)
        /**
         * A negative attribute id matches a state set that lacks state_checked.
         */
        private val STATE_UNCHECKED = intArrayOf(-android.R.attr.state_checked)
        private val STATE_FIRST = intArrayOf(android.R.attr.state_first)
        private val STATE_MIDDLE = intArrayOf(android.R.attr.state_middle)
        private val STATE_LAST = intArrayOf(android.R.attr.state_last)
    }
}
