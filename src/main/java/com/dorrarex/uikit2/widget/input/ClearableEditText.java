/*
 * A TextInputEditText with a clear icon in the right compound-drawable slot. It is its own touch
 * listener and keeps any listener passed to setOnTouchListener aside. Touches inside the icon
 * strip are consumed and clear the text on ACTION_UP, while other touches go to the kept listener.
 * setClearIconVisible shows the icon only while there is text.
 */
package com.dorrarex.uikit2.widget.input;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.dorrarex.uikit2.R;

public class ClearableEditText extends TextInputEditText implements View.OnTouchListener {

    public final Drawable clearIcon;
    public OnTouchListener userTouchListener;

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // super is used so that this object becomes the real listener; the overridden
        // setOnTouchListener only stores the user's listener.
        super.setOnTouchListener(this);

        clearIcon = getResources().getDrawable(R.drawable.ic_clear);
        // setCompoundDrawables does not size drawables, so bounds must be set before the icon is
        // shown.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());

        // Raises the minimum height so the icon plus vertical padding fits; e.g. padding 8+8 with
        // a 24 px icon needs at least 40.
        if (getSuggestedMinimumHeight() < getPaddingTop() + clearIcon.getIntrinsicHeight() + getPaddingBottom()) {
            setMinimumHeight(getPaddingTop() + clearIcon.getIntrinsicHeight() + getPaddingBottom());
        }
    }

    private Drawable getDisplayedDrawable() {
        return getCompoundDrawables()[2];
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Drawable displayedDrawable = getDisplayedDrawable();
        if (displayedDrawable != null) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // The hit area runs from the icon's left edge to the full width, over the whole
            // height. Example: width 300, right padding 12 and icon 24 give x from 264 to 300.
            int left = getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth();
            int right = getWidth();
            int bottom = getBottom() - getTop();
            if (x >= left && x <= right && y >= 0 && y <= bottom) {
                // Every action inside the area is consumed so it does not reach the text field;
                // only ACTION_UP clears the text.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    setText("");
                }
                return true;
            }
        }
        // Outside the icon, or with no icon shown, the stored listener decides; with none, false
        // lets normal handling run.
        return this.userTouchListener != null && userTouchListener.onTouch(view, event);
    }

    public void setClearIconVisible(boolean visible) {
        // Returns without change when the icon's shown state already matches; asking to show it
        // with empty text sets null, so the icon stays hidden.
        if (visible != (getDisplayedDrawable() != null)) {
            Drawable[] compounds = getCompoundDrawables();

            Drawable clearIconVisible = visible && !TextUtils.isEmpty(getText()) ? clearIcon : null;

            setCompoundDrawables(compounds[0], compounds[1], clearIconVisible, compounds[3]);
        }
    }

    /**
     * All touch events are processed in the {@link ClearableEditText#onTouch(View, MotionEvent)}
     *
     * @param l Here this value used as a user's {@link OnTouchListener} to process events
     *          which aren't related to the 'X' button
     */
    @Override
    public void setOnTouchListener(OnTouchListener l) {
        userTouchListener = l;
    }
}
