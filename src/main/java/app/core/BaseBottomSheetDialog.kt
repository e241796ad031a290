package app.core

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A bottom sheet dialog whose container and behavior its fragment may ask for before the content is set (the
 * behavior then exists when the fragment expands the sheet in onStart).
 */
open class BaseBottomSheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme) {

    /** Creates the sheet's container and behavior if the dialog has none yet (Material creates them on first read). */
    fun ensureContainerAndBehavior() {
        behavior
    }
}
