/*
 * A base bottom sheet that lists the actions a subclass supplies and dismisses itself from the
 * adapter's callback. Subclasses only implement getActions(), because both lifecycle overrides are
 * final.
 */
package com.torvodor.presentation.dialog

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.ActionsAdapter
import app.core.BaseBottomSheetFragment
import com.dorrarex.core_ui.R

abstract class BaseActionsMenuBottomSheetDialogFragment :
    BaseBottomSheetFragment(R.layout.fragment_actions_menu_bottom_sheet_dialog) {

    abstract fun getActions(): List<MenuAction>

    final override fun onCreate(savedInstanceState: Bundle?) {
        // The screenshot flag is read but its value is not used
        requireArguments().getBoolean("for_screenshots_extra", false)
        super.onCreate(savedInstanceState)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout must contain actions_menu; otherwise the !! throws here.
        val rvActions: RecyclerView = view.findViewById(R.id.actions_menu)!!
        // getActions() is called again each time the view is created.
        rvActions.adapter = ActionsAdapter(getActions()) {
            dismiss()
        }
    }
}
