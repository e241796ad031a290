/*
 * Rebuilds parcelable objects and their arrays, choosing the class by the kind fixed at
 * construction. Kinds 27, 28 and 29 map to the same class in both methods, and any other kind
 * throws IllegalStateException.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrarex.saas.defender.accessibility.AccessibilityThreatInfo;
import com.dorrarex.saas.defender.root.RootedThreatInfo;
import com.dorrarex.uikit2.components.whatsnew.WhatsNewItem;

/** The parcelable classes' CREATOR, one kind a class (the kinds their CREATOR fields name). */
@SuppressWarnings("rawtypes")
public final class ItemCreator implements Parcelable.Creator {
    public final int kind;

    public ItemCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        switch (kind) {
            case 27:
                return new AccessibilityThreatInfo(source, 0);
            case 28:
                // RootedThreatInfo is built without reading source, so nothing is taken from the
                // parcel for it.
                return new RootedThreatInfo();
            case 29:
                return new WhatsNewItem(source);
            default:
                // An unknown kind is only found when a parcel or an array is first asked for, not
                // when the creator is built.
                throw new IllegalStateException("No parcelable of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 27:
                return new AccessibilityThreatInfo[size];
            case 28:
                return new RootedThreatInfo[size];
            case 29:
                return new WhatsNewItem[size];
            default:
                throw new IllegalStateException("No parcelable of kind " + kind);
        }
    }
}
