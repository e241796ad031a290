/*
 * Focus listener tied to the one ConditionalTextInputLayout passed to its constructor.
 */
package app.core;

import android.view.View;

import com.dorrarex.uikit2.widget.input.ConditionalTextInputLayout;

public final class ConditionalTextInputFocusListener implements View.OnFocusChangeListener {

    public final ConditionalTextInputLayout inputLayout;

    public ConditionalTextInputFocusListener(ConditionalTextInputLayout inputLayout) {
        this.inputLayout = inputLayout;
    }

    // Focus changes are not acted on; the layout reference is only checked.
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int flags = ConditionalTextInputLayout.DEFAULT_FLAGS;
        // getClass() throws NullPointerException when that layout is null, so a listener built
        // with null fails on its first focus change.
        this.inputLayout.getClass();
    }

}
