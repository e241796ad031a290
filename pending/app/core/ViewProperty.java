/*
 * An android.util.Property whose read and write behaviour is picked by id, so one class serves
 * many animatable targets. Id 0 reads z and sets the thumb position of a SwitchCompat, and ids 1
 * and 2 set the top-left and bottom-right corner of a PendingBounds. Ids 3, 4 and 5 set a View's
 * bottom-right corner, top-left corner or position. Id 6 goes through ViewLayoutUtils.impl, 7 is
 * the clip bounds, 8 and 9 the layout width and height, 10 the padding start, and anything else
 * the padding end. get and set cast the target and value and delegate to the helper methods.
 */
package app.core;

import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Property;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import java.util.WeakHashMap;

public final class ViewProperty extends Property {
    /**
     * Any id above 10 falls to the default branches of get, set, getFloat and setFloat, all of
     * which handle padding end.
     */
    public final int id;

    public ViewProperty(final String s, final int id2, final Class clazz) {
        // Property's constructor takes the value type first and the name second, so clazz and s
        // are passed in that order.
        super(clazz, s);
        this.id = id2;
    }

    public final Float getFloat(final View view) {
        switch (this.id) {
            case 6:
                return ViewLayoutUtils.impl.getFloatValue(view);
            case 8:
                // Layout params hold raw ints, so MATCH_PARENT reads as -1.0f and WRAP_CONTENT as
                // -2.0f.
                return (float) view.getLayoutParams().width;
            case 9:
                return (float) view.getLayoutParams().height;
            case 10: {
                final WeakHashMap viewMap = AnimationCompat.viewMap;
                return (float) view.getPaddingStart();
            }
            default: {
                final WeakHashMap viewMap = AnimationCompat.viewMap;
                return (float) view.getPaddingEnd();
            }
        }
    }

    public final void setPoint(final View view, final PointF point) {
        switch (this.id) {
            case 3:
                // Id 3 keeps left and top and moves only the right and bottom edges to the rounded
                // point, so the view resizes.
                ViewLayoutUtils.setLeftTopRightBottom(view, view.getLeft(), view.getTop(), Math.round(point.x), Math.round(point.y));
                return;
            case 4:
                // Id 4 moves the left and top edges and keeps right and bottom, which also resizes
                // the view.
                ViewLayoutUtils.setLeftTopRightBottom(view, Math.round(point.x), Math.round(point.y), view.getRight(), view.getBottom());
                return;
            default: {
                // Math.round rounds half up, so 10.5 becomes 11 and -10.5 becomes -10.
                final int left = Math.round(point.x);
                final int top = Math.round(point.y);
                // The default, id 5, moves the view while keeping its size: left 20, top 30, width
                // 100 and height 50 give bounds 20, 30, 120, 80.
                ViewLayoutUtils.setLeftTopRightBottom(view, left, top, view.getWidth() + left, view.getHeight() + top);
                return;
            }
        }
    }

    public final void setFloat(final View view, final Float value) {
        switch (this.id) {
            case 6: {
                final float floatValue = value;
                ViewLayoutUtils.impl.setFloatValue(view, floatValue);
                return;
            }
            case 8:
                // intValue truncates toward zero, so 12.9f becomes 12; requestLayout makes the new
                // size take effect in the next layout pass.
                view.getLayoutParams().width = value.intValue();
                view.requestLayout();
                return;
            case 9:
                view.getLayoutParams().height = value.intValue();
                view.requestLayout();
                return;
            case 10: {
                final int start = value.intValue();
                final int paddingTop = view.getPaddingTop();
                final WeakHashMap viewMap = AnimationCompat.viewMap;
                // Only the start padding changes; top, end and bottom are read back and kept, and
                // relative padding follows the layout direction.
                view.setPaddingRelative(start, paddingTop, view.getPaddingEnd(), view.getPaddingBottom());
                return;
            }
            default: {
                final WeakHashMap viewMap = AnimationCompat.viewMap;
                view.setPaddingRelative(view.getPaddingStart(), view.getPaddingTop(), value.intValue(), view.getPaddingBottom());
                return;
            }
        }
    }

    // Applies the bounds once both the top-left and bottom-right corners have been set equally often.
    public final void setBoundsCorner(final PendingBounds bounds, final PointF point) {
        switch (this.id) {
            case 1: {
                // getClass() throws NullPointerException on a null bounds before any field is
                // written.
                bounds.getClass();
                bounds.left = Math.round(point.x);
                final int top = bounds.top = Math.round(point.y);
                // Each corner keeps its own count, and the edges apply when the counts meet.
                // Top-left, top-left, bottom-right leaves counts 2 and 1 with nothing applied. A
                // second bottom-right makes them 2 and 2, applies all four edges and resets both
                // counts to 0.
                if (++bounds.topLeftCalls == bounds.bottomRightCalls) {
                    final int left = bounds.left;
                    final int right = bounds.right;
                    final int bottom = bounds.bottom;
                    ViewLayoutUtils.setLeftTopRightBottom(bounds.view, left, top, right, bottom);
                    bounds.topLeftCalls = 0;
                    bounds.bottomRightCalls = 0;
                }
                return;
            }
            default: {
                bounds.getClass();
                bounds.right = Math.round(point.x);
                final int bottom = bounds.bottom = Math.round(point.y);
                final int calls = ++bounds.bottomRightCalls;
                if (bounds.topLeftCalls == calls) {
                    final int left = bounds.left;
                    final int top = bounds.top;
                    final int right = bounds.right;
                    ViewLayoutUtils.setLeftTopRightBottom(bounds.view, left, top, right, bottom);
                    bounds.topLeftCalls = 0;
                    bounds.bottomRightCalls = 0;
                }
                return;
            }
        }
    }

    @Override
    public final Object get(final Object o) {
        // Ids 1 to 5 cannot be read back: get casts the target and returns null, so a wrong target
        // type still throws ClassCastException.
        switch (this.id) {
            case 0:
                // Returns SwitchCompat's z field as is.
                return ((SwitchCompat) o).z;
            case 1: {
                final PendingBounds bounds = (PendingBounds) o;
                return null;
            }
            case 2: {
                final PendingBounds bounds = (PendingBounds) o;
                return null;
            }
            case 3: {
                final View view = (View) o;
                return null;
            }
            case 4: {
                final View view = (View) o;
                return null;
            }
            case 5: {
                final View view = (View) o;
                return null;
            }
            case 6:
                return getFloat((View) o);
            case 7:
                return ((View) o).getClipBounds();
            case 8:
                return getFloat((View) o);
            case 9:
                return getFloat((View) o);
            case 10:
                return getFloat((View) o);
            default:
                return getFloat((View) o);
        }
    }

    @Override
    public final void set(final Object o, final Object o2) {
        // The value is cast to PointF for ids 1 to 5, Rect for 7 and Float for every other id; a
        // value of another type throws ClassCastException.
        switch (this.id) {
            case 0:
                ((SwitchCompat) o).setThumbPosition((Float) o2);
                return;
            case 1:
                setBoundsCorner((PendingBounds) o, (PointF) o2);
                return;
            case 2:
                setBoundsCorner((PendingBounds) o, (PointF) o2);
                return;
            case 3:
                setPoint((View) o, (PointF) o2);
                return;
            case 4:
                setPoint((View) o, (PointF) o2);
                return;
            case 5:
                setPoint((View) o, (PointF) o2);
                return;
            case 6:
                setFloat((View) o, (Float) o2);
                return;
            case 7:
                ((View) o).setClipBounds((Rect) o2);
                return;
            case 8:
                setFloat((View) o, (Float) o2);
                return;
            case 9:
                setFloat((View) o, (Float) o2);
                return;
            case 10:
                setFloat((View) o, (Float) o2);
                return;
            default:
                setFloat((View) o, (Float) o2);
                return;
        }
    }
}
