/*
 * Shows a layout as a bottom sheet dialog in a fixed theme. onViewCreated sets a rounded
 * background and lets a touch outside cancel the dialog. When the window's breakpoint is at least
 * 600 dp wide, it also caps the sheet's maxWidth at 60 percent of the screen width. onStart then
 * moves any sheet that is not hidden to the expanded state. Subclasses supply only the layout id
 * and may extend onViewCreated, since the other overrides are final.
 */
package app.core

import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.window.layout.WindowMetricsCalculator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorrarex.core_ui.R
import moxy.MvpBottomSheetDialogFragment

/**
 * Класс для отображения фрагментов во всплывающей панели в нижней части экрана.
 *
 * @param layoutResId идентификатор ресурса макета для содержимого нижней панели фрагмента.
 */
public abstract class BaseBottomSheetFragment(public val layoutResId: Int) : MvpBottomSheetDialogFragment() {

    final override fun getTheme(): Int = R.style.BottomSheetDialog

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(layoutResId, container, true)
    }

    final override fun onStart() {
        super.onStart()

        val dialog = dialog
        when {
            // behavior is taken only from a BottomSheetDialog, so any other dialog, or none,
            // leaves the state alone.
            dialog !is BottomSheetDialog -> null
            else -> dialog.behavior
        }?.run {
            // A hidden sheet stays hidden, and any other state, such as collapsed, is forced to
            // expanded.
            if (state != BottomSheetBehavior.STATE_HIDDEN) {
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.setBackgroundResource(R.drawable.rounded_bottom_layout_background)

        val dialog = dialog
        (dialog as? BottomSheetDialog)?.setCanceledOnTouchOutside(true)

        val windowSize = calculateWindowSize()
        // This tests the chosen breakpoint's width, not the raw window width. If the breakpoints
        // were 0 and 600 wide, a 700 dp window would pick 600 and count as large, while a 599 dp
        // window would pick 0.
        val isLargeWindow = windowSize.width >= LARGE_BORDER_WIDTH
        if (isLargeWindow) {
            val size = Point()
            // Before API level R the deprecated getSize fills the point. From R on, only the width
            // is read, which is all the calculation below uses.
            @Suppress("DEPRECATION")
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                requireActivity().windowManager.defaultDisplay?.getSize(size)
            } else {
                size.x = requireActivity().windowManager.currentWindowMetrics.bounds.width()
            }
            // The cap is in pixels, so a 2000 px wide screen gives a maxWidth of 1200 px.
            val width = (size.x * 0.6).toInt()
            val dialog = dialog
            when {
                dialog !is BottomSheetDialog -> null
                else -> dialog.behavior
            }?.maxWidth = width
        }
    }

    /**
     * Both dimensions are turned into dp by dividing by display density and truncating, so 1080 px
     * at density 2.75 gives 392 dp.
     */
    private fun calculateWindowSize(): WindowBreakpoint {
        val context = requireContext()
        val width = WindowMetricsCalculator.getOrCreate()
            .computeCurrentWindowMetrics(context)
            .bounds
            .width()
        val height = WindowMetricsCalculator.getOrCreate()
            .computeCurrentWindowMetrics(context)
            .bounds
            .height()
        val density = context.resources.displayMetrics.density
        val map = InternalHubs.WINDOW_SIZE_CLASS_BREAKPOINTS
        return getBorder(map, width.toDp(density), height.toDp(density))
    }

    // Picks the widest breakpoint that fits, then the tallest fitting one of that width.
    private fun getBorder(
        map: Set<WindowBreakpoint>,
        widthDp: Int,
        heightDp: Int
    ): WindowBreakpoint {
        // maxWidth stays 0 when no breakpoint is narrow enough, and then only zero-width
        // breakpoints can match.
        var maxWidth = 0
        for (border in map) {
            if (border.width <= widthDp && border.width > maxWidth) {
                maxWidth = border.width
            }
        }
        // The 0 x 0 value is returned when no breakpoint of the chosen width is short enough. With
        // equal heights, the one met later in set iteration wins.
        var result = WindowBreakpoint(0, 0)
        for (border in map) {
            if (border.width == maxWidth && border.height <= heightDp && result.height <= border.height) {
                result = border
            }
        }
        return result
    }

    private fun Int.toDp(density: Float): Int = (this / density).toInt()

    private companion object {
        const val LARGE_BORDER_WIDTH: Int = 600
    }
}
