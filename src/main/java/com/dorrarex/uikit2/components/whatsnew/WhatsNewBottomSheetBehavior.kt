/*
 * Extends BottomSheetBehavior so that touches on buttons inside the sheet become clicks instead of
 * sheet drags. Each layout pass collects the sheet's Button views as weak references. A DOWN on a
 * visible collected button sets clickPending and is left to the children. The next UP, while the
 * flag is set, calls callOnClick on the button under that point and is consumed. Other touches go
 * to the superclass, and upward moves are kept from it during interception.
 */
package com.dorrarex.uikit2.components.whatsnew

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.lang.ref.WeakReference

/**
 * Special BottomSheetBehavior to handle button click within BottomSheet
 *
 * When a touch goes DOWN above some button of the sheet, the gesture is not passed to the sheet
 * and the button is clicked on the next UP event.
 */
internal class WhatsNewBottomSheetBehavior<V : View>(
    context: Context,
    attrs: AttributeSet
) : BottomSheetBehavior<V>(context, attrs) {

    /**
     * Weak references let buttons dropped from the sheet be garbage-collected while still listed
     * here.
     */
    private val buttonReferences: MutableSet<WeakReference<View>> = HashSet()
    private var lastTouchY = 0f
    private var clickPending = false

    /**
     * Collect all the buttons which exists in a given view and it's child views
     */
    private fun collectButtons(view: View?) {
        // Null also ends the inclusive range below, since getChildAt returns null at index
        // childCount.
        if (view == null) return
        if (view is Button) {
            buttonReferences.add(WeakReference(view))
            return
        }
        if (view is ViewGroup) {
            for (i in 0..view.childCount) {
                collectButtons(view.getChildAt(i))
            }
        }
    }

    /**
     * Returns the first live, visible collected button that contains the event point in parent
     * coordinates, or null.
     */
    private fun findButtonAt(parent: CoordinatorLayout, event: MotionEvent): View? {
        for (buttonRef in buttonReferences) {
            val button = buttonRef.get()
            if (button != null && button.visibility == View.VISIBLE &&
                parent.isPointInChildBounds(button, event.x.toInt(), event.y.toInt())
            ) {
                return button
            }
        }
        return null
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        // An UP after a pending DOWN clicks the button under the release point, if there is one,
        // clears the flag and intercepts the gesture.
        if (clickPending && event.action == MotionEvent.ACTION_UP) {
            findButtonAt(parent, event)?.callOnClick()
            clickPending = false
            return true
        }
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (findButtonAt(parent, event) != null) {
                    clickPending = true
                    // Not intercepting lets the DOWN reach the children; the click waits for UP.
                    return false
                }
                lastTouchY = event.y
                super.onInterceptTouchEvent(parent, child, event)
            }
            MotionEvent.ACTION_MOVE -> {
                val newTouchY = event.y
                // Positive when the finger moves up. From y 300 to 320, deltaY is -20, a downward
                // move that the superclass may intercept.
                val deltaY = lastTouchY - newTouchY
                lastTouchY = newTouchY
                // Only downward moves may be intercepted by the sheet
                (deltaY < 0) && super.onInterceptTouchEvent(parent, child, event)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                lastTouchY = 0f
                super.onInterceptTouchEvent(parent, child, event)
            }
            else -> super.onInterceptTouchEvent(parent, child, event)
        }
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        // Runs on every layout pass, so buttons added since the last pass are found.
        collectButtons(child)
        super.onLayoutChild(parent, child, layoutDirection)
        // Reports the layout as handled whatever the superclass returns.
        return true
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        if (clickPending && event.action == MotionEvent.ACTION_UP) {
            findButtonAt(parent, event)?.callOnClick()
            clickPending = false
            return true
        }
        return if (event.action == MotionEvent.ACTION_DOWN) {
            if (findButtonAt(parent, event) != null) {
                clickPending = true
                false
            } else super.onTouchEvent(parent, child, event)
        } else super.onTouchEvent(parent, child, event)
    }

}
