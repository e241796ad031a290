/*
 * Draws a horizontal row of star images and tracks a rating as a count of filled stars.
 * Construction reads the star count, drawables and margin from XML attributes, then builds the
 * star views through createStars. setRating, drags and state restore all end in applyRating, which
 * takes the zero-based index of the last filled star and stores the one-based count. SavedState
 * writes that count and passes it back minus one.
 */
package com.dorrarex.uikit2.components.rateus

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.dorrarex.uikit2.R
import app.core.OnRatingChangedListener
import app.core.StarHolder
import app.core.StarTouchListener
import androidx.core.content.ContextCompat

class KLRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Exposes the private setStarsSelected to Java callers as a static method.
         */
        @JvmStatic
        fun setStarsSelectedOf(ratingBar: KLRatingBar, value: Boolean) {
            ratingBar.setStarsSelected(value)
        }
    }

    /**
     * Read once at construction; onTouchEvent uses it to choose the scan direction.
     */
    var rtl: Boolean = false
    /**
     * Assigned only by createStars with a count above zero; numStars, applyRating, setRating and
     * onTouchEvent all read it.
     */
    private lateinit var stars: Array<StarHolder>
    private var emptyStarDrawable: Drawable? = null
    private var filledStarDrawable: Drawable? = null
    private var starMargin: Int = 0
    /**
     * One-based count of filled stars, 0 when none.
     */
    private var currentRating: Int = 0

    val rating: Int
        get() = currentRating


    private val touchListener: StarTouchListener = StarTouchListener(this)

    init {
        // Used when attributes are absent or unset; without attrs no drawables or margin are
        // loaded.
        var numStars: Int = 5
        if (attrs != null) {
            var typedArray: TypedArray? = null
            try {
                typedArray = context.theme.obtainStyledAttributes(
                        attrs,
                        R.styleable.KLRatingBar,
                        defStyleAttr, 0)
                numStars = typedArray.getInt(R.styleable.KLRatingBar_numStars, 5)

                emptyStarDrawable = ContextCompat.getDrawable(context, typedArray.getResourceId(R.styleable.KLRatingBar_emptyStarDrawable, R.drawable.ic_star_empty))
                filledStarDrawable = ContextCompat.getDrawable(context, typedArray.getResourceId(R.styleable.KLRatingBar_filledStarDrawable, R.drawable.ic_star))
                starMargin = typedArray.getDimensionPixelSize(R.styleable.KLRatingBar_starMargin, 0)
            } finally {
                // Recycling in finally releases the TypedArray even when a lookup throws.
                typedArray?.recycle()
            }
        }

        rtl = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

        orientation = HORIZONTAL
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.CENTER
        layoutParams = params

        createStars(numStars)
    }

    private fun setStarsSelected(selected: Boolean) {
        for (star in stars) {
            star.imageView.isSelected = selected
        }
    }

    private fun createStars(numStars: Int) {
        // Old star views are cleared first; a count of 0 stops here and leaves the stars array
        // unchanged.
        removeAllViews()

        if (numStars == 0) {
            return
        }

        // create stars
        stars = Array(numStars, init = { StarHolder(ImageView(context)) })
        for (star in stars) {
            val img = star.imageView
            img.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            // Half the margin goes on every side, so with starMargin 16 two neighbouring stars sit
            // 8 + 8 = 16 px apart.
            val margin = starMargin / 2
            img.setPadding(margin, margin, margin, margin)
            img.setImageDrawable(emptyStarDrawable)
            img.setOnTouchListener(touchListener)
            addView(img)
        }
    }

    /**
     * Fills each star whose index is at most rating and empties the rest, then stores rating + 1.
     * With five stars, applyRating(2) fills stars 0 to 2 and gives rating 3, while -1 empties all
     * and gives 0.
     */
    fun applyRating(rating: Int) {
        var numStars = 0
        while (numStars < stars.size) {
            if (numStars <= rating) {
                stars[numStars].imageView.setImageDrawable(filledStarDrawable)
                stars[numStars].selected = true
            } else {
                stars[numStars].imageView.setImageDrawable(emptyStarDrawable)
                stars[numStars].selected = false
            }

            numStars++
        }
        this.currentRating = rating + 1
    }

    fun setOnRatingChangedListener(onRatingChangedListener: OnRatingChangedListener?) {
        // The listener is not used
    }

    /**
     * Setting rebuilds the row with empty stars and resets the rating to 0.
     */
    var numStars: Int
        get() = stars.size
        set(numStars) {
            currentRating = 0
            createStars(numStars)
        }

    /**
     * Takes a one-based count from 0 to the star count and converts it to the index applyRating
     * expects, so setRating(0) becomes applyRating(-1).
     */
    fun setRating(rating: Int) {
        var rating = rating
        if (rating < 0 || rating > stars.size) {
            throw IllegalArgumentException("Invalid rating value:" + rating + ". Should be value from 0 to " + stars.size)
        } else {
            rating -= 1
        }

        applyRating(rating)
    }

    /**
     * Claims move events from the star children, so onTouchEvent below receives the drag.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return MotionEvent.ACTION_MOVE == ev.actionMasked
    }

    public override fun onTouchEvent(event: MotionEvent): Boolean {
        return when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                var i: Int
                for (star in stars) {
                    star.imageView.isSelected = true
                }
                i = -1

                // Left to right, the scan stops at the first star starting at or beyond the touch
                // x. With stars at 0, 100 and 200 px and rawX 150, it stops at i = 2, and i--
                // makes star 1 the last filled. Past every star, i ends at size and becomes size -
                // 1.
                if (!rtl) {
                    i = 0
                    while (i < stars.size) {
                        val starFrom = stars[i].imageView
                        val starLocation = kotlin.IntArray(2)
                        starFrom.getLocationOnScreen(starLocation)

                        val startX = starLocation[0]
                        var endX = startX + starFrom.width

                        if ((if (rtl) endX else startX) >= event.rawX.toInt()) {
                            break
                        }

                        i++
                    }
                    // the touch lies before star i, so the last reached star is the previous one
                    i--
                } else {
                    // Right to left, the scan runs down from the last index to the first star
                    // whose right edge is at or beyond the touch x. If none matches, i reaches -1
                    // and the rating becomes 0.
                    i = stars.size - 1

                    while (i >= 0) {
                        val starFrom = stars[i].imageView
                        val starLocation = IntArray(2)
                        starFrom.getLocationOnScreen(starLocation)

                        val startX = starLocation[0]
                        var endX = startX + starFrom.width

                        if ((if (rtl) endX else startX) >= event.rawX.toInt()) {
                            break
                        }

                        i--
                    }
                }

                applyRating(i)
                true
            }
            else -> {
                // Any other action clears the selected look and leaves the event unconsumed.
                setStarsSelected(false)
                false
            }
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()

        val ss = SavedState(superState)
        ss.rating = rating.toInt()

        return ss
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        val ss = state
        super.onRestoreInstanceState(ss.superState)

        // Turns the saved count back into an index: a saved 4 restores stars 0 to 3 as filled and
        // rating 4.
        applyRating(ss.rating - 1)
    }

    internal class SavedState : View.BaseSavedState {
        var rating: Int = 0

        /**
         * Constructor called from {@link KLRatingBar#onSaveInstanceState()}
         */
        constructor(superState: Parcelable?) : super(superState)

        /**
         * Constructor called from [CREATOR]
         */
        constructor(`in`: Parcel) : super(`in`) {
            // Reads the rating after the superclass fields, in the order writeToParcel writes
            // them.
            rating = `in`.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(this.rating)
        }

        companion object {
            //required field that makes Parcelables from a Parcel
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState = SavedState(source)

                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }

    }
}
