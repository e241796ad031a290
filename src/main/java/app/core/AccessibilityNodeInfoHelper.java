/*
 * Static pass-throughs to AccessibilityNodeInfo that build a RangeInfo and read or write a node's
 * state description. createRangeInfo returns Object, so callers must cast it back to RangeInfo.
 */
package app.core;

import android.view.accessibility.AccessibilityNodeInfo;

public abstract class AccessibilityNodeInfoHelper {
    public static Object createRangeInfo(int type, float min, float max, float current) {
        return new AccessibilityNodeInfo.RangeInfo(type, min, max, current);
    }

    public static CharSequence getStateDescription(AccessibilityNodeInfo node) {
        return node.getStateDescription();
    }

    public static void setStateDescription(AccessibilityNodeInfo node, CharSequence stateDescription) {
        node.setStateDescription(stateDescription);
    }
}
