/*
 * Controls the visibility of a cancel-style end icon, which should show while the attached
 * EditText or the icon itself has focus and the text is non-empty. Changes are animated by a
 * scale-plus-fade show set and a fade-out hide animator. setUp builds both animators and must run
 * before animateToggle, which dereferences them. onEditTextAttached sets the first state without
 * animation. After that, text changes toggle the icon only when there is no suffix text, and
 * suffix visibility changes toggle it only when suffix text is set.
 */
package app.core;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

public final class ClearTextEndIconDelegate extends EndIconDelegate {
    /**
     * Both durations come from the motionDurationShort3 theme attribute, with 150 passed here and
     * 100 for showDuration. setUp gives this one to the scale animator and showDuration to both
     * fades.
     */
    public final int hideDuration;
    public final IconClickListener onClickListener;
    /**
     * One listener instance serves both the EditText focus callback and the icon focus callback.
     */
    public final IconFocusListener onFocusChangeListener;
    public final TimeInterpolator linearInterpolator;
    public final TimeInterpolator emphasizedInterpolator;
    public final int showDuration;
    public AnimatorSet showAnimatorSet;
    public ValueAnimator hideAnimator;
    public EditText editText;

    public ClearTextEndIconDelegate(EndIconLayout endIconLayout) {
        super(endIconLayout);
        this.onClickListener = new IconClickListener(this, 4);
        this.onFocusChangeListener = new IconFocusListener(this, 1);
        this.showDuration = ThemeValues.resolveDuration(endIconLayout.getContext(), com.google.android.material.R.attr.motionDurationShort3, 100);
        this.hideDuration = ThemeValues.resolveDuration(endIconLayout.getContext(), com.google.android.material.R.attr.motionDurationShort3, 150);
        this.linearInterpolator = ThemeValues.resolveInterpolator(endIconLayout.getContext(), com.google.android.material.R.attr.motionEasingLinearInterpolator, AnimationInterpolators.linear);
        this.emphasizedInterpolator = ThemeValues.resolveInterpolator(endIconLayout.getContext(), com.google.android.material.R.attr.motionEasingEmphasizedInterpolator, AnimationInterpolators.emphasized);
    }

    public void animateToggle(boolean visible) {
        // True when the layout already shows the target state. The animation is then started and
        // ended at once, so it jumps to its final values. Showing does nothing while the show set
        // is running; hiding cancels the show set and restarts the fade-out on every call.
        boolean isEnd = this.textInputLayout.isEndIconVisible() == visible;
        if (visible && !this.showAnimatorSet.isRunning()) {
            this.hideAnimator.cancel();
            this.showAnimatorSet.start();
            if (isEnd) {
                this.showAnimatorSet.end();
            }
        } else if (!visible) {
            this.showAnimatorSet.cancel();
            this.hideAnimator.start();
            if (isEnd) {
                this.hideAnimator.end();
            }
        }
    }

    public boolean shouldShowEndIcon() {
        // Returns false when no EditText is attached; for example, a focused field with empty text
        // also gives false.
        return this.editText != null && (this.editText.hasFocus() || endIconView.hasFocus()) && this.editText.getText().length() > 0;
    }

    @Override
    public void onEditTextChanged() {
        // When suffix text is set, icon visibility follows onSuffixVisibilityChanged instead, so
        // text edits are ignored here.
        if (textInputLayout.suffixText != null) {
            return;
        }
        animateToggle(shouldShowEndIcon());
    }

    @Override
    public View.OnFocusChangeListener getEditTextFocusListener() {
        return this.onFocusChangeListener;
    }

    @Override
    public View.OnClickListener getIconClickListener() {
        return this.onClickListener;
    }

    @Override
    public View.OnFocusChangeListener getIconFocusListener() {
        return this.onFocusChangeListener;
    }

    @Override
    public void onEditTextAttached(EditText editText) {
        this.editText = editText;
        // Applies the current state directly, without animating.
        this.endLayout.setEndIconVisible(shouldShowEndIcon());
    }

    @Override
    public void onSuffixVisibilityChanged(boolean z) {
        if (textInputLayout.suffixText == null) {
            return;
        }
        animateToggle(z);
    }

    @Override
    public void setUp() {
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.8f, 1.0f);
        scaleAnimator.setInterpolator(this.emphasizedInterpolator);
        scaleAnimator.setDuration(this.hideDuration);
        // A scale from 0.8 to 1.0 and a fade from 0 to 1 run together as the show set, while
        // hiding uses only the fade from 1 to 0.
        scaleAnimator.addUpdateListener(new IconUpdateListener(this, 1));
        ValueAnimator fadeInAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        fadeInAnimator.setInterpolator(this.linearInterpolator);
        fadeInAnimator.setDuration(this.showDuration);
        fadeInAnimator.addUpdateListener(new IconUpdateListener(this, 0));
        AnimatorSet animatorSet = new AnimatorSet();
        this.showAnimatorSet = animatorSet;
        animatorSet.playTogether(scaleAnimator, fadeInAnimator);
        this.showAnimatorSet.addListener(new IconAnimatorListener(this, 0));
        ValueAnimator fadeOutAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        fadeOutAnimator.setInterpolator(this.linearInterpolator);
        fadeOutAnimator.setDuration(this.showDuration);
        fadeOutAnimator.addUpdateListener(new IconUpdateListener(this, 0));
        this.hideAnimator = fadeOutAnimator;
        fadeOutAnimator.addListener(new IconAnimatorListener(this, 1));
    }

    @Override
    public void tearDown() {
        View view = this.editText;
        if (view != null) {
            // Runs the task on a later pass of the EditText's message queue; nothing is posted if
            // no EditText was attached.
            view.post(new TaskRunnable(this, 1));
        }
    }

    @Override
    public int getIconContentDescriptionRes() {
        return com.google.android.material.R.string.clear_text_end_icon_content_description;
    }

    @Override
    public int getIconDrawableRes() {
        return com.google.android.material.R.drawable.mtrl_ic_cancel;
    }
}
