/*
 * Keeps a TextPaint and a cached text width for a text-drawing delegate, which it holds only
 * weakly. updateTextStyle applies a new appearance to the paint, marks the width stale and
 * notifies the delegate. updateMeasuredWidth then recomputes the width and clears the stale flag.
 */
package app.core;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

public final class TextMeasurer {
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG.
     */
    public final TextPaint paint = new TextPaint(1);
    public final TextFontCallback invalidateCallback = new TextFontCallback(this, 1);
    public boolean needsMeasure = true;
    public WeakReference viewRef = new WeakReference(null);
    public float textWidth = 0.0f;
    public TextAppearanceSpec textStyle;

    public TextMeasurer(TextDrawableDelegate delegate) {
        this.viewRef = new WeakReference(delegate);
    }

    public final void updateMeasuredWidth(String str) {
        Paint textPaint = this.paint;
        // Null text gives width 0.0 and still clears needsMeasure.
        this.textWidth = str != null ? textPaint.measureText((CharSequence) str, 0, str.length()) : 0.0f;
        if (str != null) {
            Math.abs(textPaint.getFontMetrics().ascent);
        }
        this.needsMeasure = false;
    }

    public final void updateTextStyle(TextAppearanceSpec textAppearance, Context context) {
        // This is an identity check: passing the same appearance again does nothing, including the
        // delegate callbacks.
        if (this.textStyle != textAppearance) {
            this.textStyle = textAppearance;
            // A null appearance leaves the paint untouched but still clears the style and notifies
            // the delegate.
            if (textAppearance != null) {
                TextPaint textPaint = this.paint;
                TextFontCallback fontCallback = this.invalidateCallback;
                textAppearance.updateMeasureState(context, textPaint, fontCallback);
                TextDrawableDelegate delegate = (TextDrawableDelegate) this.viewRef.get();
                if (delegate != null) {
                    // The delegate's drawable state is copied onto the paint before
                    // updateDrawState, so that step sees the current state.
                    textPaint.drawableState = delegate.getState();
                }
                textAppearance.updateDrawState(context, textPaint, fontCallback);
                this.needsMeasure = true;
            }
            // The delegate is read again because the weak reference may have been cleared since
            // the earlier read.
            TextDrawableDelegate delegate2 = (TextDrawableDelegate) this.viewRef.get();
            if (delegate2 != null) {
                delegate2.onTextSizeChange();
                delegate2.onStateChange(delegate2.getState());
            }
        }
    }
}
