/*
 * Reads alpha, visibility, visibility mode and motion progress from a PropertySet attribute set
 * into public fields, and marks the set as defined. Any attribute not present keeps the value its
 * field already held.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.R;

public final class MotionPropertySet {
    public boolean defined = false;
    public int visibility;
    public int visibilityMode;
    public float alpha;
    public float motionProgress;

    public final void loadAttributes(final Context context, final AttributeSet attrs) {
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PropertySet);
        // Set even when the attribute set holds none of these attributes.
        this.defined = true;
        // getIndexCount counts only the attributes actually present, so absent ones are never
        // visited.
        final int N = array.getIndexCount();
        for (int i = 0; i < N; i++) {
            final int attr = array.getIndex(i);
            if (attr == R.styleable.PropertySet_android_alpha) {
                this.alpha = array.getFloat(attr, this.alpha);
            } else if (attr == R.styleable.PropertySet_android_visibility) {
                this.visibility = array.getInt(attr, this.visibility);
                // The value read is used as an index into d.g and replaced by the entry there, so
                // it must lie within that array.
                this.visibility = androidx.constraintlayout.widget.d.g[this.visibility];
            } else if (attr == R.styleable.PropertySet_visibilityMode) {
                this.visibilityMode = array.getInt(attr, this.visibilityMode);
            } else if (attr == R.styleable.PropertySet_motionProgress) {
                this.motionProgress = array.getFloat(attr, this.motionProgress);
            }
        }
        // After recycling, the TypedArray must not be read again.
        array.recycle();
    }
}
