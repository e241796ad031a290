/*
 * Brings a transition to rest with a spring after a fling. startFling records the current
 * position, estimates release velocity from a ring of timestamped samples, and configures a
 * critically damped spring bounded by the transition. The listener registers itself for updates
 * and a FlingEndListener for completion, while onTransitionEnd only sets isEnded. startFling acts
 * once per instance, because the spring it creates is kept.
 */
package app.core;

import android.view.animation.AnimationUtils;

import androidx.transition.Transition;
import androidx.transition.TransitionSet;

import java.util.ArrayList;

public final class TransitionFlingListener extends TransitionCallbacks {
    public SpringRunner springAnimation;
    public final Transition transition;
    public Runnable endAction = null;
    public boolean isFlinging = false;
    /**
     * Position fed to the spring as its start value and recorded as the newest sample; it is -1
     * until set.
     */
    public long startValue = -1;

    /**
     * Ring of 20 time/value slots indexed modulo 20, where a time of Long.MIN_VALUE marks an empty
     * slot.
     */
    public final HistoryBuffer positionHistory = new HistoryBuffer(2);

    public boolean isEnded = false;

    public TransitionFlingListener(TransitionSet transition) {
        this.transition = transition;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        this.isEnded = true;
    }

    public final void startFling() {
        if (this.springAnimation != null) {
            return;
        }
        long currentTime = AnimationUtils.currentAnimationTimeMillis();
        float position = this.startValue;
        HistoryBuffer history = this.positionHistory;
        // Advances the ring cursor and overwrites the oldest slot, so history.index points at this
        // newest sample.
        int newest = (history.index + 1) % 20;
        history.index = newest;
        ((long[]) history.times)[newest] = currentTime;
        ((float[]) history.values)[newest] = position;
        ScaleHolder holder = new ScaleHolder();
        float velocity = 0.0f;
        holder.value = 0.0f;
        this.springAnimation = new SpringRunner(holder);
        SpringParams spring = new SpringParams();
        // Damping ratio 1 gives a critically damped spring; the natural frequency sqrt(200) is
        // about 14.14.
        spring.dampingRatio = 1.0f;
        int sampleCount = 0;
        spring.initialized = false;
        spring.naturalFrequency = Math.sqrt(200.0f);
        spring.initialized = false;
        SpringRunner animation = this.springAnimation;
        animation.spring = spring;
        animation.startValue = this.startValue;
        animation.hasStartValue = true;
        // Listeners may only be added while the spring is idle, and the contains check keeps this
        // listener from being added twice.
        if (animation.running) {
            throw new UnsupportedOperationException("Error: Update listeners must be added beforethe animation.");
        }
        ArrayList updateListeners = animation.updateListeners;
        if (!updateListeners.contains(this)) {
            updateListeners.add(this);
        }
        SpringRunner target = this.springAnimation;
        // Estimate the release velocity (per second) from the recent position samples
        int cursor = history.index;
        // Walks backwards from the newest sample, counting up to 20 samples that lie within 100 ms
        // of the newest and no more than 40 ms from their neighbour.
        if (cursor != 0 || ((long[]) history.times)[cursor] != Long.MIN_VALUE) {
            long previousTime;
            long latestTime = previousTime = ((long[]) history.times)[cursor];
            while (true) {
                long sampleTime = ((long[]) history.times)[cursor];
                if (sampleTime == Long.MIN_VALUE) {
                    break;
                }
                float gap = Math.abs(sampleTime - previousTime);
                if (latestTime - sampleTime > 100.0f || gap > 40.0f) {
                    break;
                }
                if (cursor == 0) {
                    cursor = 20;
                }
                cursor--;
                if (++sampleCount >= 20) {
                    break;
                }
                previousTime = sampleTime;
            }
            if (sampleCount >= 2) {
                // With exactly two samples the velocity is the plain slope, scaled from per
                // millisecond to per second: values 10 and 30 at times 100 and 120 give 20/20*1000
                // = 1000.
                if (sampleCount == 2) {
                    int last = history.index;
                    int previous;
                    if (last == 0) {
                        previous = 19;
                    } else {
                        previous = last - 1;
                    }
                    long[] times = (long[]) history.times;
                    float dt = times[last] - times[previous];
                    if (dt != 0.0f) {
                        float[] values = (float[]) history.values;
                        velocity = (values[last] - values[previous]) / dt * 1000.0f;
                    }
                } else {
                    int last = history.index;
                    // startIndex is the oldest counted sample and endIndex is one past the newest;
                    // with the newest at slot 5 and three samples, start is 3 and end is 6.
                    int startIndex = (last - sampleCount + 21) % 20;
                    int endIndex = (last + 21) % 20;
                    long lastTime = ((long[]) history.times)[startIndex];
                    float lastValue = ((float[]) history.values)[startIndex];
                    int firstIndex = startIndex + 1;
                    int i = firstIndex % 20;
                    float work = 0.0f;
                    for (; i != endIndex; i++, i %= 20) {
                        long time = ((long[]) history.times)[i];
                        float dt = time - lastTime;
                        if (dt != 0.0f) {
                            float value = ((float[]) history.values)[i];
                            double sign = Math.signum(work);
                            float currentVelocity = (float) (Math.sqrt(2.0f * Math.abs(work)) * sign);
                            float sampleVelocity = (value - lastValue) / dt;
                            // Accumulates kinetic-energy-like work from each segment's velocity
                            // and halves the first segment, so the velocity is sqrt(2*|work|)
                            // carrying work's sign.
                            work = Math.abs(sampleVelocity) * (sampleVelocity - currentVelocity) + work;
                            if (i == firstIndex) {
                                work *= 0.5f;
                            }
                            lastValue = value;
                            lastTime = time;
                        }
                    }
                    double sign = Math.signum(work);
                    // Samples 0, 10, 20 at 10 ms steps give work 0.5 after halving, which stays
                    // 0.5, so the velocity is sqrt(1)*1000 = 1000 per second.
                    velocity = 1000.0f * (float) (Math.sqrt(Math.abs(work) * 2.0f) * sign);
                }
            }
        }
        target.velocity = velocity;
        SpringRunner runner = this.springAnimation;
        // The spring ranges from -1 to one past the transition's x_3, with a minimum visible
        // change of 4.
        runner.maxValue = this.transition.x_3 + 1L;
        runner.minValue = -1.0f;
        runner.minVisibleChange = 4.0f;
        FlingEndListener endListener = new FlingEndListener(this);
        ArrayList endListeners = runner.endListeners;
        // The end listener is added only if an equal one is not already registered.
        if (!endListeners.contains(endListener)) {
            endListeners.add(endListener);
        }
    }
}
