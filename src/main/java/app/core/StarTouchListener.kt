package app.core

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.dorrarex.uikit2.components.rateus.KLRatingBar

/**
 * Touch listener of each star of a KLRatingBar: pressing a star highlights the stars, releasing it
 * fills the stars up to the released one.
 */
class StarTouchListener(private val ratingBar: KLRatingBar) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> KLRatingBar.setStarsSelectedOf(ratingBar, true)
            MotionEvent.ACTION_UP -> {
                ratingBar.applyRating(ratingBar.indexOfChild(view))
                KLRatingBar.setStarsSelectedOf(ratingBar, false)
            }
            MotionEvent.ACTION_CANCEL -> KLRatingBar.setStarsSelectedOf(ratingBar, false)
        }
        return true
    }
}
