/*
 * Parcelable data for one What's New entry: image and title resource ids, description, title text,
 * link, button text and two flags. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them. Booleans travel as single bytes, with 1 for true, and the title uses
 * TextUtils CharSequence parceling so its spans are kept.
 */
package com.dorrarex.uikit2.components.whatsnew;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.core.ItemCreator;

public class WhatsNewItem implements Parcelable {
    public final int imageResId;
    public final int titleResId;
    public final String description;
    public final CharSequence title;
    public final boolean isPrimary;
    public final String link;
    public final boolean isEnabled;
    public final String buttonText;

    public WhatsNewItem(Parcel in) {
        imageResId = in.readInt();
        titleResId = in.readInt();
        description = in.readString();
        title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        // Any nonzero byte reads as true.
        isPrimary = in.readByte() != 0;
        link = in.readString();
        isEnabled = in.readByte() != 0;
        buttonText = in.readString();
    }

    public static final Creator<WhatsNewItem> CREATOR = new ItemCreator(29);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(imageResId);
        dest.writeInt(titleResId);
        dest.writeString(description);
        TextUtils.writeToParcel(title, dest, flags);
        dest.writeByte((byte) (isPrimary ? 1 : 0));
        dest.writeString(link);
        dest.writeByte((byte) (isEnabled ? 1 : 0));
        dest.writeString(buttonText);
    }
}
