/*
 * Inflates a toolbar row with a back button, a title and one menu item (text or icon), sets them
 * up from XML attributes, and ties the activity's status bar color to this view's opacity. At
 * exactly full opacity, both at construction and through setAlpha, the status bar takes the
 * theme's disappearingToolbarBackground color. Any other alpha, and detaching from the window,
 * make it transparent. menuType decides which menu view is shown and which one the menu click and
 * visibility setters act on, so set the type before calling them.
 */
package com.torvodor.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.core.findActivity
import app.core.resolveThemeAttr
import com.dorrarex.core_ui.R

/**
 * Draws the content of the disappearing toolbar.
 *
 * Supports 3 layout elements: back button, title and menu item.
 * Menu items support 1 text item or 1 icon item.
 */
class DisappearingToolbarContentView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    // NONE hides both menu views, while TEXT and ICON each show exactly one of them.
    enum class MenuType { NONE, TEXT, ICON }

    private val backButton: ImageView
    private val titleView: TextView

    private val menuTextView: TextView
    private val menuIconView: ImageView

    // A null type hides both menu views, just as NONE does. Changing the type later does not move
    // click listeners already set on the other view.
    var menuType: MenuType? = null
        set(value) {
            field = value
            menuTextView.visibility = if (menuType == MenuType.TEXT) VISIBLE else GONE
            menuIconView.visibility = if (menuType == MenuType.ICON) VISIBLE else GONE
        }

    init {
        // With attachToRoot true, the children are added to this FrameLayout and the returned view
        // is this view itself.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_disappearing_toolbar_content, this, true)
        backButton = view.findViewById(R.id.back_button)!!
        titleView = view.findViewById(R.id.toolbar_title)!!
        menuTextView = view.findViewById(R.id.text_menu_item)!!
        menuIconView = view.findViewById(R.id.icon_menu_item)!!

        context.obtainStyledAttributes(attrs, R.styleable.DisappearingToolbarContentView)
            .apply {
                // A missing string attribute keeps the layout's own text, and the back button is
                // hidden unless showBackButton is true.
                try {
                    // Title
                    getString(R.styleable.DisappearingToolbarContentView_toolbarTitle)?.let { text ->
                        titleView.text = text
                    }
                    // Back button
                    backButton?.visibility = if (getBoolean(
                            R.styleable.DisappearingToolbarContentView_showBackButton,
                            false
                        )
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    // Menu item
                    menuType = when (
                        getInt(
                            R.styleable.DisappearingToolbarContentView_toolbarMenuType,
                            -1
                        )
                    ) {
                        // An absent attribute (-1) or any value other than 1 or 2 gives NONE.
                        // Assigning through the property runs its setter, so the menu views'
                        // visibility is applied here.
                        1 -> MenuType.TEXT
                        2 -> MenuType.ICON
                        else -> MenuType.NONE
                    }
                    // Menu text item
                    getString(R.styleable.DisappearingToolbarContentView_toolbarMenuText)?.let { text ->
                        menuTextView.text = text
                    }
                    // Menu icon item
                    getResourceId(R.styleable.DisappearingToolbarContentView_toolbarMenuIcon, -1)
                        .takeIf { it > 0 }
                        ?.let {
                            // Resource ids are positive, so the -1 default and 0 are skipped and
                            // the layout's icon stays.
                            menuIconView.setImageResource(it)
                        }
                } finally {
                    // Recycling in finally returns the TypedArray even if reading an attribute
                    // throws.
                    recycle()
                }
            }

        // A view built fully opaque colors the status bar at once, the same way setAlpha(1f) does
        // later.
        if (alpha == 1f) {
            findActivity(this)
                ?.window
                ?.setStatusBarColor(context.resolveThemeAttr(R.attr.disappearingToolbarBackground))
        }
    }

    // The resource overloads resolve the string and delegate to the CharSequence overloads.
    fun setMenuItemText(@StringRes textRes: Int) {
        setMenuItemText(context.getString(textRes))
    }

    fun setTitleText(@StringRes textRes: Int) {
        setTitleText(context.getString(textRes))
    }

    fun setMenuItemText(text: CharSequence) {
        menuTextView.text = text
    }

    fun setTitleText(text: CharSequence) {
        titleView.text = text
    }

    // Returns null for NONE or a null type, so the menu click and visibility setters do nothing
    // then.
    private fun getMenuItem(): View? {
        return when (menuType) {
            MenuType.TEXT -> menuTextView
            MenuType.ICON -> menuIconView
            else -> null
        }
    }

    // Leaving the window resets the status bar, so the toolbar color does not outlive this view.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        findActivity(this)?.window?.setStatusBarColor(Color.TRANSPARENT)
    }

    // The comparison is exact: only 1f gives the toolbar color, and 0.99f already gives
    // transparent.
    override fun setAlpha(alpha: Float) {
        super.setAlpha(alpha)

        findActivity(this)
            ?.window
            ?.setStatusBarColor(
                if (alpha == 1f) {
                    context.resolveThemeAttr(R.attr.disappearingToolbarBackground)
                } else {
                    Color.TRANSPARENT
                }
            )
    }

    fun setBackButtonClickListener(listener: OnClickListener) {
        backButton?.setOnClickListener(listener)
    }

    fun setBackButtonVisibility(isVisible: Boolean) {
        backButton.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setMenuItemClickListener(listener: OnClickListener) {
        getMenuItem()?.setOnClickListener(listener)
    }

    fun setMenuItemIcon(@DrawableRes iconRes: Int) {
        // This does not change menuType, so the icon stays hidden unless the type is ICON.
        menuIconView?.setImageResource(iconRes)
    }

    fun setMenuItemVisibility(isVisible: Boolean) {
        getMenuItem()?.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
