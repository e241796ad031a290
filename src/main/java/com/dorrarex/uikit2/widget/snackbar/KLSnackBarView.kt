/*
 * Snackbar content view that binds its message text, action text, icon and root views from its
 * inflated children once inflation finishes, and lets callers cap how many lines the message
 * shows.
 */
package com.dorrarex.uikit2.widget.snackbar

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrarex.uikit2.R

class KLSnackBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // With clipToPadding off, children may draw into the padding area instead of being clipped
        // at it.
        clipToPadding = false
    }

    lateinit var tvMsg: TextView
    lateinit var tvAction: TextView
    lateinit var ivIcon: ImageView
    private lateinit var root: ConstraintLayout

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Each lookup is forced non-null, so inflation throws if any of these ids is missing; the
        // lateinit fields stay unset until this method runs.
        tvMsg = findViewById<TextView>(R.id.tv_snack_message)!!
        tvAction = findViewById<TextView>(R.id.b_snack_action)!!
        ivIcon = findViewById<ImageView>(R.id.iv_snack_icon)!!
        root = findViewById<ConstraintLayout>(R.id.v_snack_root)!!
    }

    /**
     * Callable only after onFinishInflate, since tvMsg is lateinit and unset before then.
     */
    fun setMaxLine(lineCount: Int) {
        tvMsg.maxLines = lineCount
    }
}
