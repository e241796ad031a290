/*
 * A row for one GDPR agreement, with a checkbox, a title, an optional subtitle and a license
 * detail button, configured from layout attributes. The checked state is saved and restored
 * through this view's own SavedState rather than the checkbox's, and SavedStateCreator rebuilds
 * that state from a parcel in the same field order. Clicks on a separate clickable area go to a
 * GdprCheckClickListener built with this view, and the detail button's listener is wrapped before
 * it is set.
 */
package com.dorrarex.uikit2.components.gdpr;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrarex.uikit2.R;

import app.core.ButtonClickListenerWrapper;
import app.core.GdprCheckClickListener;

public class GdprCheckView extends ConstraintLayout {

    public final CheckBox checkBox;
    public final View licenseDetailView;
    public final TextView subtitleView;

    public GdprAgreementType type;

    public GdprCheckView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setClickable(true);
        setFocusable(true);

        LayoutInflater.from(context).inflate(R.layout.view_gdpr_accept_check, this, true);

        checkBox = this.findViewById(R.id.checkbox_gdpr_check_value);
        // The checkbox does not save itself; its state goes through onSaveInstanceState below,
        // which keeps several of these views, whose inflated children share the same ids, from
        // sharing one saved value.
        checkBox.setSaveEnabled(false);
        licenseDetailView = this.findViewById(R.id.gdpr_license_agreement_detail);
        final View clickableAreaForCheckBoxView = this.findViewById(R.id.view_gdpr_check_clickable_area_check_box);
        final TextView titleView = this.findViewById(R.id.text_view_gdpr_check_title);
        subtitleView = this.findViewById(R.id.text_view_gdpr_check_subtitle);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GdprCheckView, 0, 0);
            final CharSequence title = a.getText(R.styleable.GdprCheckView_layout_gdpr_title_text);
            final CharSequence subtitle = a.getText(R.styleable.GdprCheckView_layout_gdpr_subtitle_text);
            final boolean required = a.getBoolean(R.styleable.GdprCheckView_layout_gdpr_required, false);
            // -1 is the default when the attribute is missing; only values below -1 are rejected,
            // so a missing type still reaches fromId.
            final int typeId = a.getInt(R.styleable.GdprCheckView_layout_gdpr_type, -1);

            a.recycle();

            if (typeId < -1) {
                throw new IllegalStateException("GdprCheckView should have correctly specified layout_gdpr_type attribute");
            }

            this.type = GdprAgreementType.fromId(typeId);

            titleView.setText(title);
            setSubtitleText(subtitle);
        }

        clickableAreaForCheckBoxView.setOnClickListener(new GdprCheckClickListener(this, 4));
    }

    @NonNull
    public GdprAgreementType getType() {
        return type;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from onSaveInstanceState; any other Parcelable throws
        // ClassCastException.
        final SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        checkBox.setChecked(savedState.checked);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        final SavedState savedState = new SavedState(superState);
        savedState.checked = checkBox.isChecked();
        return savedState;
    }

    public void setChecked(boolean checked) {
        this.checkBox.setChecked(checked);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Only the checkbox and the detail button follow the enabled flag; the separate clickable
        // area keeps its own.
        this.checkBox.setEnabled(enabled);
        this.licenseDetailView.setEnabled(enabled);
    }

    public void setOnButtonClickListener(final View.OnClickListener listener) {
        licenseDetailView.setOnClickListener(new ButtonClickListenerWrapper(listener));
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        this.checkBox.setOnCheckedChangeListener(listener);
    }

    public void setRequired(boolean required) {

    }

    public void setSubtitleText(CharSequence subtitleText) {
        // Null hides the subtitle; an empty string still shows it, with no text.
        if (subtitleText != null) {
            subtitleView.setVisibility(VISIBLE);
            subtitleView.setText(subtitleText);
        } else {
            subtitleView.setVisibility(GONE);
        }
    }

    /**
     * Adds the checked flag to the base view state, written after the super state as a single
     * byte.
     */
    public static class SavedState extends BaseSavedState {

        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

        public boolean checked;

        /**
         * Reads only the super state; SavedStateCreator reads the checked byte that follows.
         */
        public SavedState(Parcel in) {
            super(in);
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public final void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // Writes 1 for checked and 0 otherwise, matching the comparison in SavedStateCreator.
            out.writeByte((byte) (checked ? 1 : 0));
        }
    }
}
