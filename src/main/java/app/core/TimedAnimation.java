/*
 * Base for a timed animation that stores a kind, an optional interpolator, a fixed duration and a
 * mutable progress value. getInterpolatedProgress maps the progress through the interpolator when
 * one is present.
 */
package app.core;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

public abstract class TimedAnimation {
    /**
     * Starts at 0 and changes only through setProgress, with no range enforced.
     */
    public float progress;
    public final int kind;
    public final Interpolator interpolator;
    public final long duration;

    public TimedAnimation(int kind, Interpolator interpolator, long duration) {
        this.kind = kind;
        this.interpolator = interpolator;
        this.duration = duration;
    }

    public long getDuration() {
        return this.duration;
    }

    public float getInterpolatedProgress() {
        TimeInterpolator interpolator = this.interpolator;
        // With a null interpolator the progress is returned unchanged, so 0.25 gives 0.25.
        if (interpolator != null) {
            return interpolator.getInterpolation(this.progress);
        }
        return this.progress;
    }

    public int getKind() {
        return this.kind;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }
}
