/*
 * Extends Material TextInputLayout with its own helper-text line and hint styling. The constructor
 * reads helper text, helper colour and an error hint appearance from the ExtTextInputLayout
 * attributes, and the hint appearance from the TextInputLayout ones. It then adds a vertical
 * LinearLayout that holds a helper TextView created on demand. Helper and error lines exclude each
 * other: enabling one disables the other, and clearing or disabling the error brings the stored
 * helper text back. updateHintAppearance chooses between the normal and error hint appearances.
 */
package com.dorrarex.uikit2.widget.input;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStructure;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.dorrarex.uikit2.R$style;
import com.dorrarex.uikit2.R$styleable;

import java.lang.ref.Reference;

import app.core.AccelerateDecelerateInterpolator2;
import app.core.AnimationCompat;
import app.core.AnimatorEndListener;
import app.core.o2a;

public class ExtTextInputLayout extends TextInputLayout {
    /**
     * Static, so one interpolator instance is shared by the fade-in and fade-out of every layout.
     */
    public static final AccelerateDecelerateInterpolator2 SLIDE_INTERPOLATOR = new AccelerateDecelerateInterpolator2();

    public ColorStateList helperTextColor;
    /**
     * Kept even while the helper view is disabled, so it can be shown again once the error line
     * goes away.
     */
    public CharSequence helperText;

    /**
     * Stays 0 unless the TextInputLayout hintTextAppearance attribute is set or
     * setHintTextAppearance is called.
     */
    public int hintTextAppearance;
    /**
     * Hint appearance used while an error is shown; fixed after construction.
     */
    public final int hintErrorTextAppearance;
    public int errorTextAppearance = R$style.UIKitTextCaption_Error;
    public int helperTextAppearance = R$style.UIKitTextCaption_Secondary;

    /**
     * Vertical holder for helperTextView, added once as a direct child in the constructor.
     */
    public final LinearLayout container;
    /**
     * True only while helperTextView exists inside container.
     */
    public boolean helperTextEnabled;
    /**
     * Tracks the last value given to setErrorEnabled so that repeated calls can return early.
     */
    public boolean errorEnabled;
    /**
     * Null while helper text is disabled; setHelperTextEnabled creates and removes it.
     */
    public TextView helperTextView;

    public ExtTextInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint({"PrivateResource", "CustomViewStyleable"})
    public ExtTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // No default style attribute or resource is applied when reading this class's own
        // attributes.
        TypedArray a = context.obtainStyledAttributes(attrs, R$styleable.ExtTextInputLayout, 0, 0);

        try {
            helperTextColor = a.getColorStateList(R$styleable.ExtTextInputLayout_helperTextColor);
            helperText = a.getText(R$styleable.ExtTextInputLayout_helperText);
            // The error caption style is the fallback when hintErrorTextAppearance is not given.
            hintErrorTextAppearance = a.getResourceId(R$styleable.ExtTextInputLayout_hintErrorTextAppearance, R$style.UIKitTextCaption_Error);
        } finally {
            a.recycle();
        }

        // Read with the parent's default style so the hint appearance matches what TextInputLayout
        // itself resolves.
        TypedArray a2 = context.obtainStyledAttributes(attrs, com.google.android.material.R$styleable.TextInputLayout,
                defStyleAttr, com.google.android.material.R$style.Widget_Design_TextInputLayout);
        try {
            // -1 means the attribute is absent; the field is only overwritten when a resource is
            // found, otherwise it stays 0.
            if (a2.getResourceId(com.google.android.material.R$styleable.TextInputLayout_hintTextAppearance, -1) != -1) {
                hintTextAppearance = a2.getResourceId(com.google.android.material.R$styleable.TextInputLayout_hintTextAppearance, 0);
            }
        } finally {
            a2.recycle();
        }

        // Goes through the overridden addView, but it is not an EditText, so only the parent's
        // handling runs.
        container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);

        // No error is set yet, so the normal hint appearance is passed to the parent.
        updateHintAppearance();
    }

    /**
     * Empty body, so no view structure is supplied for this layout or its children.
     */
    @Override
    public final void dispatchProvideStructure(ViewStructure structure) {

    }

    /**
     * Helper setup waits until super.addView has registered the EditText, because
     * updateHelperPadding needs getEditText to return it and the helper text from XML is shown at
     * this point.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        boolean isEditText = child instanceof EditText;
        if (isEditText) {
            EditText editText = (EditText) child;
        }

        super.addView(child, index, params);

        if (isEditText) {
            if (!TextUtils.isEmpty(helperText)) {
                setHelperText(helperText);
            }

            updateHelperPadding();
        }
    }

    public int getErrorTextAppearance() {
        return errorTextAppearance;
    }

    public int getHelperTextAppearance() {
        return helperTextAppearance;
    }

    public int getHintErrorTextAppearance() {
        return hintErrorTextAppearance;
    }

    public int getHintTextAppearance() {
        return hintTextAppearance;
    }

    /**
     * Clearing with null while the error line is enabled calls setHelperText, which enables the
     * helper line, and that in turn calls setErrorEnabled(false), so the helper text replaces the
     * error line; an empty string does not trigger this.
     */
    @Override
    public void setError(CharSequence error) {
        super.setError(error);
        updateHintAppearance();
        if (errorEnabled && error == null && !TextUtils.isEmpty(helperText)) setHelperText(helperText);
    }

    @Override
    public void setErrorEnabled(boolean enabled) {
        // The hint appearance is refreshed even when the flag does not change.
        updateHintAppearance();
        // The flag is set before the helper line is disabled, so the nested
        // setHelperTextEnabled(false) does not call back in here.
        if (errorEnabled == enabled) return;
        errorEnabled = enabled;

        // Error and helper lines are exclusive: turning the error on removes the helper view
        // first.
        if (enabled && helperTextEnabled) setHelperTextEnabled(false);
        try {
            super.setErrorEnabled(enabled);
        } catch (UnsupportedOperationException ignore) { }                // ignored so that this call does not crash
        // Turning the error off restores the stored helper text, which re-creates the helper view.
        if (!enabled && !TextUtils.isEmpty(helperText)) setHelperText(helperText);
        // Bottom padding depends on errorEnabled, so it is recomputed after the flag changes.
        updateHelperPadding();
    }

    @Override
    public void setErrorTextAppearance(int errorTextAppearance) {
        this.errorTextAppearance = errorTextAppearance;
        super.setErrorTextAppearance(errorTextAppearance);
    }

    /**
     * The text is stored even when it cannot be shown; empty text with the helper line disabled
     * stops here without creating the view. Non-empty text enables the helper line and fades it in
     * over 200 ms. Empty text fades a visible helper out over 200 ms.
     */
    @Override
    public void setHelperText(CharSequence helperText) {
        this.helperText = helperText;

        if (!helperTextEnabled) {
            if (TextUtils.isEmpty(helperText)) return;
            setHelperTextEnabled(true);
        }
        if (TextUtils.isEmpty(this.helperText)) {
            // Only a visible helper is faded out; an INVISIBLE one, as created by
            // setHelperTextEnabled, is left alone.
            if (helperTextView.getVisibility() == View.VISIBLE) {
                // fade out, then the end listener handles the hidden helper view
                o2a animator = AnimationCompat.animate(helperTextView);
                animator.a(0.0f);
                animator.c(200L);
                // The animator reaches the view through a Reference, so each step re-reads it and
                // skips its work when get() returns null.
                Reference viewRef = animator.a;
                View view = (View) viewRef.get();
                if (view != null) {
                    view.animate().setInterpolator(SLIDE_INTERPOLATOR);
                }
                animator.d(new AnimatorEndListener(this, 3));
                View animatedView = (View) viewRef.get();
                if (animatedView != null) {
                    animatedView.animate().start();
                }
            }
        } else {
            helperTextView.setText(this.helperText);
            helperTextView.setVisibility(View.VISIBLE);
            // Alpha starts at 0 so the text rises from transparent rather than showing at full
            // opacity before the fade.
            helperTextView.setAlpha(0.0f);
            o2a animator = AnimationCompat.animate(helperTextView);
            animator.a(1.0f);
            animator.c(200L);
            Reference viewRef = animator.a;
            View view = (View) viewRef.get();
            if (view != null) {
                view.animate().setInterpolator(SLIDE_INTERPOLATOR);
            }
            animator.d(null);
            View animatedView = (View) viewRef.get();
            if (animatedView != null) {
                animatedView.animate().start();
            }
        }

        // Sent after both the show and hide paths, including when nothing was visible to hide.
        sendAccessibilityEvent(2048);
    }

    /**
     * Only read when setHelperTextEnabled creates the view, so an existing helperTextView keeps
     * its old appearance.
     */
    public void setHelperTextAppearance(int helperTextAppearance) {
        this.helperTextAppearance = helperTextAppearance;
    }

    @Override
    public void setHelperTextColor(ColorStateList helperTextColor) {
        // Like the appearance, this only affects a helper view created later and is not passed to
        // the parent.
        this.helperTextColor = helperTextColor;
    }

    @Override
    public void setHelperTextEnabled(boolean enabled) {
        if (helperTextEnabled == enabled) return;
        if (enabled && errorEnabled) {
            setErrorEnabled(false);
        }

        // Checked again because setErrorEnabled(false) can re-enter setHelperText and enable the
        // helper view itself; without this a second TextView would be created and added to
        // container.
        if (helperTextEnabled != enabled) {
            if (enabled) {
                helperTextView = new TextView(getContext());
                helperTextView.setTextAppearance(getContext(), helperTextAppearance);
                if (helperTextColor != null) {
                    helperTextView.setTextColor(helperTextColor);
                }

                // Starts INVISIBLE so that setHelperText's fade-in decides when it appears.
                helperTextView.setVisibility(View.INVISIBLE);
                container.addView(helperTextView);
            } else {
                // The field is nulled, so helperTextView must not be touched while helper text is
                // disabled.
                container.removeView(helperTextView);
                helperTextView = null;
            }
            helperTextEnabled = enabled;
        }
    }

    @Override
    public void setHintTextAppearance(int hintTextAppearance) {
        // Kept locally so updateHintAppearance can switch back to it once the error clears.
        this.hintTextAppearance = hintTextAppearance;
        super.setHintTextAppearance(hintTextAppearance);
        updateHintAppearance();
    }

    /**
     * The container copies the EditText's start and end padding so the helper text lines up with
     * the input, and drops the bottom padding while the error line is enabled. Example: padding
     * 16/12/16/8 gives 16,0,16,8, or 16,0,16,0 with error enabled. Before an EditText is attached
     * this does nothing.
     */
    public final void updateHelperPadding() {
        View editText = getEditText();
        if (editText != null) {
            container.setPaddingRelative(editText.getPaddingStart(), 0, editText.getPaddingEnd(), errorEnabled ? 0 : editText.getPaddingBottom());
        }
    }

    public final void updateHintAppearance() {
        // The error appearance is used only when an error is set, j.q is true and
        // hintErrorTextAppearance is nonzero; in every other case the normal appearance is used.
        if (getError() != null && j.q && hintErrorTextAppearance != 0) {
            super.setHintTextAppearance(hintErrorTextAppearance);
        } else {
            super.setHintTextAppearance(hintTextAppearance);
        }
    }
}
