/*
 * Static pass-throughs to ViewGroup's nested scroll axes getter and its transition-group getter
 * and setter, taking the group as an argument.
 */
package app.core;

import android.view.ViewGroup;

public abstract class ViewGroupApiHelper {

    public static int getNestedScrollAxes(ViewGroup viewGroup) {
        return viewGroup.getNestedScrollAxes();
    }

    public static boolean isTransitionGroup(ViewGroup viewGroup) {
        return viewGroup.isTransitionGroup();
    }

    public static void setTransitionGroup(ViewGroup viewGroup, boolean z) {
        viewGroup.setTransitionGroup(z);
    }
}
