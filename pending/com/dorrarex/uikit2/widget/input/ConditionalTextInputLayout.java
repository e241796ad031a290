/*
 * An abstract text input layout that keeps a condition state, starting as ConditionUnknown, beside
 * its own copy of the error text. setError stores the text, and updateErrorText passes it to the
 * parent, clearing the error when the text is null or empty. Whenever an EditText child is added,
 * it gets a ConditionTextWatcher and a ConditionalTextInputFocusListener, both bound to this
 * layout, so edits and focus changes feed back into the condition handling.
 */
package com.dorrarex.uikit2.widget.input;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Iterator;

import app.core.ConditionLayoutManager;
import app.core.ConditionTextWatcher;
import app.core.ConditionalTextInputFocusListener;
import app.core.StringBuilderUtils;

public abstract class ConditionalTextInputLayout extends ExtTextInputLayout {
    public static final int DEFAULT_FLAGS = 0;

    public final ArrayList pendingConditions = new ArrayList();
    public ConditionState state = ConditionState.ConditionUnknown;
    public final ArrayList stateListeners = new ArrayList();
    public CharSequence errorText;

    public enum ConditionState {
        ConditionError,
        ConditionOk,
        ConditionUnknown;
    }

    public ConditionalTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Empty text is treated like null, so setError("") removes the error instead of showing a
     * blank one.
     */
    public final void updateErrorText() {
        if (!TextUtils.isEmpty(this.errorText)) {
            super.setError(this.errorText);
        } else {
            super.setError(null);
        }
    }

    @Override
    public void setError(CharSequence error) {
        this.errorText = error;
        updateErrorText();
    }

    public void setConditionsVisibility(int flags) {
    }

    public void setLayoutManager(ConditionLayoutManager layoutManager) {
        if (layoutManager != null) {
            throw null;
        }
        Iterator it = this.pendingConditions.iterator();
        if (it.hasNext()) {
            StringBuilderUtils.checkItem(it.next());
            throw null;
        }
    }

    public ConditionState getActualState() {
        return state;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);

        // setOnFocusChangeListener replaces any focus listener the EditText already had, so one
        // set earlier is lost.
        if (child instanceof EditText) {
            EditText editText = (EditText) child;
            editText.addTextChangedListener(new ConditionTextWatcher(this));
            editText.setOnFocusChangeListener(new ConditionalTextInputFocusListener(this));
        }
    }
}
