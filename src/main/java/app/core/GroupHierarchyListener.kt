package app.core

import android.view.View
import android.view.ViewGroup
import com.dorrarex.uikit2.widget.segmented.UikitSegmentedButton
import com.dorrarex.uikit2.widget.segmented.UikitSegmentedGroup

/**
 * Installed by a segmented group on itself: joins each added button to the group's callbacks, renumbers the buttons'
 * positions (first, middle, last) and hands the event on to the listener set from outside.
 */
class GroupHierarchyListener(private val group: UikitSegmentedGroup, kind: Int) : ViewGroup.OnHierarchyChangeListener {

    override fun onChildViewAdded(parent: View?, child: View?) {
        if (parent == group && child is UikitSegmentedButton) {
            child.requestToggleHandler = group.checkListener
            child.onCheckedChangeListener = group.checkListener
            UikitSegmentedGroup.updatePositions(group)
        }
        group.hierarchyChangeListener?.onChildViewAdded(parent, child)
    }

    override fun onChildViewRemoved(parent: View?, child: View?) {
        if (parent == group && child is UikitSegmentedButton) {
            child.requestToggleHandler = null
            child.onCheckedChangeListener = null
            UikitSegmentedGroup.updatePositions(group)
        }
        group.hierarchyChangeListener?.onChildViewRemoved(parent, child)
    }
}
