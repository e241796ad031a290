/*
 * Wraps one AppCompatTextView, passing it and 4 to BaseViewHolder, and forwards minimum and
 * maximum text sizes unchanged to static AppCompatTextView helpers together with that view.
 */
package app.core;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewAutoSizeHelper extends BaseViewHolder {
    public final AppCompatTextView textView;

    public TextViewAutoSizeHelper(AppCompatTextView appCompatTextView) {
        super(appCompatTextView, 4);
        this.textView = appCompatTextView;
    }

    @Override
    public final void setMinTextSize(int minSize) {
        AppCompatTextView.g(this.textView, minSize);
    }

    @Override
    public final void setMaxTextSize(int maxSize) {
        AppCompatTextView.e(this.textView, maxSize);
    }
}
