/*
 * Base bottom sheet dialog fragment driven by a view model of type T, whose subclasses supply
 * viewModel and setupViews. The theme and dialog class are fixed. On start the sheet is made
 * non-draggable and expanded. While the view is resumed, the dialog cannot be cancelled during
 * loading, and setupViews reruns on every state emission.
 */
package com.torvodor.viewmodel.ui.agreement

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dorrarex.core_ui.R
import kotlinx.coroutines.launch
import app.core.AgreementBottomSheetDialog
import app.core.BaseBottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as DismissibleDialogFragment
import app.core.ViewModelState

abstract class BaseAgreementBottomSheetDialogFragment<T : ViewModelState> :
    DismissibleDialogFragment() {

    final override fun getTheme(): Int = R.style.BottomSheetDialog

    abstract val viewModel: T

    abstract fun setupViews()

    /**
     * Final, so every subclass gets an AgreementBottomSheetDialog using the same style as
     * getTheme.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AgreementBottomSheetDialog(this, requireActivity(), R.style.BottomSheetDialog)
    }

    final override fun onStart() {
        super.onStart()
        // If the dialog is not a BaseBottomSheetDialog, behavior stays null, and both the drag
        // lock and the expansion below are skipped.
        val bottomSheet = dialog as? BaseBottomSheetDialog
        var behavior: BottomSheetBehavior<*>? = null
        if (bottomSheet != null) {
            if (bottomSheet.behavior == null) {
                bottomSheet.ensureContainerAndBehavior()
            }
            behavior = bottomSheet.behavior
        }
        // Disabling the dragging by the swipe
        behavior?.isDraggable = false
        // Expanding the bottomSheet unless it is hidden
        if (behavior != null && behavior.state != BottomSheetBehavior.STATE_HIDDEN) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Each isLoading value toggles isCancelable. While true, back presses and outside
                // touches do not dismiss the dialog.
                viewModel.isLoading.collect { isLoading ->
                    isCancelable = !isLoading
                }
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // The emitted state is ignored, and setupViews runs in full on each emission, so
                // it must tolerate repeated calls.
                viewModel.state.collect { state ->
                    setupViews()
                }
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
    }
}
