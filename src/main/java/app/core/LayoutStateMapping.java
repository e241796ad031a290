/*
 * Maps the ordinal of each LayoutNode.LayoutState constant to a case number for switch statements,
 * from LookaheadMeasuring as 1 to Idle as 5.
 */
package app.core;

import androidx.compose.ui.node.LayoutNode;

public abstract class LayoutStateMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Each assignment catches NoSuchFieldError, so a state absent at run time, like any state
        // not listed, keeps 0.
        int[] states = new int[LayoutNode.LayoutState.values().length];
        try {
            states[LayoutNode.LayoutState.LookaheadMeasuring.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            states[LayoutNode.LayoutState.LookaheadLayingOut.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            states[LayoutNode.LayoutState.Measuring.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            states[LayoutNode.LayoutState.LayingOut.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            states[LayoutNode.LayoutState.Idle.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = states;
    }
}
