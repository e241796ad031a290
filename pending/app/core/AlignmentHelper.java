/*
 * Re-anchors every referenced widget so it spans between two targets on one axis, staying centered
 * between them unless another bias applies. Mode 0 works on the horizontal axis (start and end)
 * and any other mode on the vertical axis (top and bottom). apply walks the references in list
 * order and looks up each one's constraint reference from the shared layout state. It then clears
 * that axis and rebuilds both sides from the helper's own target fields.
 */
package app.core;

import androidx.constraintlayout.core.state.State$Constraint;
import androidx.constraintlayout.core.state.State$Helper;

import java.util.ArrayList;
import java.util.Iterator;

public final class AlignmentHelper extends HelperRef {
    /**
     * Set once to 0.5, the centered value, by the only constructor shown.
     */
    public final float bias;
    public final int mode;

    public AlignmentHelper(LayoutState layoutState, int i) {
        super(layoutState, State$Helper.ALIGN_VERTICALLY);
        this.mode = i;
        this.bias = 0.5f;
    }

    @Override
    public final void apply() {
        int i = this.mode;
        // Fallback target key for any side that has no helper target set; both axes use it.
        Integer num = 0;
        LayoutState layoutState = this.state;
        ArrayList arrayList = this.references;
        switch (i) {
            case 0:
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    ConstraintRef reference = layoutState.constraints(it.next());
                    // Clearing first removes earlier horizontal constraints, so the start and end
                    // set below are the only ones left on this axis.
                    reference.clearHorizontal();
                    // Start side precedence: the start-to-start target, then the start-to-end
                    // target, then the fallback key 0.
                    Object startToStart = this.startToStartTarget;
                    if (startToStart != null) {
                        reference.startToStart(startToStart);
                    } else {
                        Object startToEnd = this.startToEndTarget;
                        if (startToEnd != null) {
                            // Start-to-end is recorded by writing the reference's lastConstraint
                            // and target fields directly rather than through a method call.
                            reference.lastConstraint = State$Constraint.START_TO_END;
                            reference.startToEndTarget = startToEnd;
                        } else {
                            reference.startToStart(num);
                        }
                    }
                    // End side precedence mirrors the start side: end-to-start, then end-to-end,
                    // then the fallback key.
                    Object endToStart = this.endToStartTarget;
                    if (endToStart != null) {
                        reference.lastConstraint = State$Constraint.END_TO_START;
                        reference.endToStartTarget = endToStart;
                    } else {
                        Object endToEnd = this.endToEndTarget;
                        if (endToEnd != null) {
                            reference.endToEnd(endToEnd);
                        } else {
                            reference.endToEnd(num);
                        }
                    }
                    float f = this.bias;
                    // A bias of exactly 0.5 leaves the reference's own horizontal bias as it was.
                    if (f != 0.5f) {
                        reference.horizontalBias = f;
                    }
                }
                return;
            // Any mode other than 0, for example 1 or -1, takes this vertical branch.
            default:
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    ConstraintRef reference2 = layoutState.constraints(it2.next());
                    reference2.clearVertical();
                    // Top side precedence: top-to-top, then top-to-bottom, then the fallback key;
                    // the bottom side below follows the same pattern.
                    Object topToTop = this.topToTopTarget;
                    if (topToTop != null) {
                        reference2.topToTop(topToTop);
                    } else {
                        Object topToBottom = this.topToBottomTarget;
                        if (topToBottom != null) {
                            reference2.lastConstraint = State$Constraint.TOP_TO_BOTTOM;
                            reference2.topToBottomTarget = topToBottom;
                        } else {
                            reference2.topToTop(num);
                        }
                    }
                    Object bottomToTop = this.bottomToTopTarget;
                    if (bottomToTop != null) {
                        reference2.lastConstraint = State$Constraint.BOTTOM_TO_TOP;
                        reference2.bottomToTopTarget = bottomToTop;
                    } else {
                        Object bottomToBottom = this.bottomToBottomTarget;
                        if (bottomToBottom != null) {
                            reference2.bottomToBottom(bottomToBottom);
                        } else {
                            reference2.bottomToBottom(num);
                        }
                    }
                    float f2 = this.bias;
                    if (f2 != 0.5f) {
                        reference2.verticalBias = f2;
                    }
                }
                return;
        }
    }
}
