/*
 * A horizontal container that builds UikitSegmentedButtons from descriptors and tracks the
 * selected buttons as a set of string values. populate creates, styles and adds each button and
 * then applies the given values. addView reconciles each button added from outside with the set
 * and keeps a single selection when multiple is false. The selectedValues setter checks the
 * matching buttons and notifies the listener. updatingSelection marks group-driven changes, both
 * for addView and for the buttons' setChecked, and the set survives state saving through
 * SavedState; updatePositions assigns first, middle and last positions.
 */
package com.dorrarex.uikit2.widget.segmented

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dorrarex.uikit2.R
import app.core.GroupButtonCallback
import app.core.GroupHierarchyListener
import app.core.OnSelectionChangeListener
import app.core.SegmentedButtonDescriptor
import androidx.core.view.children

open class UikitSegmentedGroup(
    context: Context
) : LinearLayout(context, null, 0, 0) {

    var onSelectionChangeListener: OnSelectionChangeListener? = null

    /**
     * Holds the caller's listener, because the override below stores it here instead of replacing
     * the GroupHierarchyListener installed in init.
     */
    internal var hierarchyChangeListener: ViewGroup.OnHierarchyChangeListener? = null
    /**
     * While true, addView skips reconciliation, and buttons whose handler points at this group may
     * be unchecked.
     */
    internal var updatingSelection = false

    /**
     * The initial true is overwritten in init by the styled attribute, which defaults to false.
     */
    var multiple: Boolean = true

    /**
     * The selectedValues getter returns this set itself, so readers see later changes.
     */
    private val selectedValuesSet = mutableSetOf<String>()

    internal val checkListener: GroupButtonCallback = GroupButtonCallback(this)
    internal val widgetCheckListener: GroupButtonCallback = GroupButtonCallback(this)

    init {
        orientation = HORIZONTAL
        isSaveEnabled = true
        // With no attribute set and no default style, the value comes only from the theme, or
        // falls back to false.
        context.theme.obtainStyledAttributes(
            null,
            R.styleable.UikitSegmentedGroup,
            0,
            0
        ).apply {
            try {
                multiple = getBoolean(R.styleable.UikitSegmentedGroup_multiple, false)
            } finally {
                recycle()
            }
        }
        // Calls super directly because the override below would only store the listener.
        super.setOnHierarchyChangeListener(GroupHierarchyListener(this, 1))
    }

    final override fun generateDefaultLayoutParams(): LayoutParams {
        // Zero width with weight 1 makes every child take an equal share of the width.
        val params = LayoutParams(
            0,
            LayoutParams.MATCH_PARENT
        )
        params.weight = 1F
        return params
    }

    final override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // populate keeps updatingSelection true, so its own buttons skip this and rely on the
        // selectedValues assignment at its end.
        if (child is UikitSegmentedButton && !updatingSelection) {
            updatingSelection = true

            with(child) {
                val value = value
                val selectedValues = selectedValuesSet
                if (!value.isNullOrBlank()) {
                    // For example, with set {"a"}, adding an unchecked button "a" checks it; in
                    // single mode, adding a checked "b" unchecks the others and leaves the set as
                    // {"b"}.
                    if (selectedValues.contains(value)) {
                        isChecked = true
                    } else if (isChecked) {
                        if (!multiple) {
                            this@UikitSegmentedGroup.children.forEach {
                                if (it != child && it is UikitSegmentedButton) {
                                    // This runs while updatingSelection is true, so setChecked in
                                    // the button does not force it back to true.
                                    it.isChecked = false
                                }
                            }
                            selectedValues.clear()
                        }
                        selectedValues.add(value)
                    }
                }

            }

            updatingSelection = false
            // Notifies after every reconciled button, even when the set did not change.
            onSelectionChangeListener?.onSelectionChanged(this, selectedValuesSet)
        }

        super.addView(child, index, params)
    }

    /**
     * Removes every child before building one button per descriptor, with styling read from the
     * uikitSegmentedButton theme attribute.
     */
    fun populate(descriptors: List<SegmentedButtonDescriptor>, values: Set<String>) {
        updatingSelection = true
        removeAllViews()
        descriptors.forEachIndexed { index, descriptor ->
            val styleAttr = R.attr.uikitSegmentedButton
            val button = UikitSegmentedButton(context, null, styleAttr, 0)
            // Inflating with the button as root places the layout inside it, so the following
            // findViewById lookups search that layout.
            button.container = View.inflate(button.context, R.layout.uikit_v2_layout_segmented_button, button)
            button.titleView = button.findViewById<TextView>(R.id.uikitv2_inner_segmented_button_title)!!
            button.checkedIndicator =
                button.findViewById<ImageView>(R.id.uikitv2_inner_segmented_button_checked_indicator)!!
            button.iconImage = button.findViewById<ImageView>(R.id.uikitv2_inner_segmented_button_drawable)!!
            button.isClickable = true
            button.isFocusable = true

            val attributes = button.context.theme
                .obtainStyledAttributes(null, R.styleable.UikitSegmentedButton, styleAttr, 0)
            try {
                // The setters below would each call updateViews; the finally block clears the flag
                // even if reading throws, and one updateViews follows.
                button.initializing = true
                button.title = attributes.getString(R.styleable.UikitSegmentedButton_title)
                button.titleOff = attributes.getString(R.styleable.UikitSegmentedButton_titleOff)
                button.drawable = attributes.getDrawable(R.styleable.UikitSegmentedButton_drawable)
                button.drawableOff = attributes.getDrawable(R.styleable.UikitSegmentedButton_drawableOff)
                // Assigns the field directly, so no listener fires during setup.
                button.checked = attributes.getBoolean(R.styleable.UikitSegmentedButton_android_checked, false)
                button.isEnabled = attributes.getBoolean(R.styleable.UikitSegmentedButton_android_enabled, true)
                button.value = attributes.getString(R.styleable.UikitSegmentedButton_value)
                attributes.getDrawable(R.styleable.UikitSegmentedButton_checkDrawable)?.let {
                    button.checkedIndicator.setImageDrawable(it)
                }
                attributes.getColorStateList(R.styleable.UikitSegmentedButton_android_textColor)?.let {
                    button.titleView.setTextColor(it)
                }
                attributes.getDrawable(R.styleable.UikitSegmentedButton_background)?.let {
                    button.container.background = it
                }
            } finally {
                button.initializing = false
                attributes.recycle()
            }
            button.updateViews()
            button.id = View.generateViewId()
            button.setupView(descriptor)

            addView(button, index, generateDefaultLayoutParams())
        }

        // Applied after all buttons exist so the setter can find them by value, then the update
        // flag is cleared.
        selectedValues = values
        updatingSelection = false
    }

    final override fun onRestoreInstanceState(state: Parcelable) {
        // Any state that is not a SavedState is handed to super unchanged.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)
        // Goes through the setter, which checks the buttons and notifies the listener.
        selectedValues = state.selectedValues.mapTo(mutableSetOf(), { it })
    }

    final override fun onSaveInstanceState(): Parcelable {
        val state = SavedState(super.onSaveInstanceState())
        state.selectedValues = Array(0, { "" })
        state.selectedValues = selectedValuesSet.mapTo(mutableSetOf(), { it }).toTypedArray()
        return state
    }

    /**
     * Does not call super, so the internal hierarchy listener stays installed.
     */
    override fun setOnHierarchyChangeListener(listener: ViewGroup.OnHierarchyChangeListener?) {
        hierarchyChangeListener = listener
    }

    var selectedValues: Set<String>
        get() = selectedValuesSet
        set(value) {
            // The setter only checks buttons for values it is given and never unchecks the rest;
            // the set takes all values, including those with no matching button.
            selectedValuesSet.clear()

            value.forEach { v ->
                this.children.firstOrNull {
                    // With duplicate values, only the first matching button is checked.
                    if (it is UikitSegmentedButton) it.value == v else false
                }?.let {
                    if (it is UikitSegmentedButton) {
                        it.isChecked = true
                    }
                }
            }

            selectedValuesSet.addAll(value)
            onSelectionChangeListener?.onSelectionChanged(this, selectedValuesSet)
        }

    class SavedState : View.BaseSavedState {

        lateinit var selectedValues: Array<String>

        constructor(parcel: Parcel) : super(parcel)
        constructor(parcelable: Parcelable?) : super(parcelable)


        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            // The size is written before the array itself.
            out.writeInt(selectedValues.size)
            out.writeStringArray(selectedValues)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = SavedStateCreator()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun updatePositions(target: UikitSegmentedGroup) {
            // The counter counts all children, not only buttons; for example, three buttons get
            // FIRST, MIDDLE and LAST, two get FIRST and LAST, and a single child gets FIRST
            // because the 0 case is tested first.
            var i = 0

            target.children.forEach {
                if (it is UikitSegmentedButton) {
                    it.position = when (i) {
                        0 -> UikitSegmentedButton.Position.FIRST
                        target.childCount - 1 -> UikitSegmentedButton.Position.LAST
                        else -> UikitSegmentedButton.Position.MIDDLE
                    }
                }
                i++
            }
        }
    }
}
