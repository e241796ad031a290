/*
 * Holds selection handle constants and moves a packed offset down by one unit in its second
 * component.
 */
package app.core;

import androidx.compose.ui.semantics.f;

public abstract class SelectionHandleDefaults {
    public static final float handleSize = 25;
    public static final float handleSizeOffset = SelectionHandleDefaults.handleSize;
    public static final f handleInfo = new f("SelectionHandleInfo");

    public static final long shiftHandle(final long oldHandle) {
        // Keeps the width component and subtracts 1 from the height component; for example, (10,
        // 5) becomes (10, 4).
        return EmptyCheck.packOffset(SizeUtil.getWidth(oldHandle), SizeUtil.getHeight(oldHandle) - 1.0F);
    }
}
