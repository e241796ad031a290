/*
 * Threat record for accessibility services that carries the service names as a string array plus
 * its threat type. It is written to a parcel as the array and then the type's name, and the parcel
 * constructor reads them back in that same order. Fixing opens the system accessibility settings
 * page, but only for the unknown-services type.
 */
package com.dorrarex.saas.defender.accessibility;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrarex.saas.defender.BaseThreatInfo;
import com.dorrarex.saas.defender.ThreatType;

import app.core.ItemCreator;

public class AccessibilityThreatInfo extends BaseThreatInfo<String[]> {
    private static final String ACCESSIBILITY_SETTINGS_PAGE = "android.settings.ACCESSIBILITY_SETTINGS";
    public static final Parcelable.Creator<AccessibilityThreatInfo> CREATOR = new ItemCreator(27);
    private final ThreatType mThreatType;

    public AccessibilityThreatInfo(ThreatType threatType, String[] services) {
        super(services);
        mThreatType = threatType;
    }

    /**
     * Takes a parcel and an extra int and passes the parcel on to the private parcel constructor.
     */
    public AccessibilityThreatInfo(Parcel parcel, int accessibilityThreatInfo) {
        this(parcel);
    }

    private AccessibilityThreatInfo(Parcel parcel) {
        super(parcel.createStringArray());
        // valueOf throws IllegalArgumentException when the stored name matches no constant, so
        // renaming a constant breaks reading of existing parcels.
        mThreatType = ThreatType.valueOf(parcel.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ThreatType getThreatType() {
        return mThreatType;
    }

    @Override
    public void promptFix(Context context) {
        Intent intent = null;
        switch (mThreatType) {
            case UnknownAccessibilityServicesEnabled:
                intent = new Intent(ACCESSIBILITY_SETTINGS_PAGE);
                break;
            default:
                break;
        }
        if (intent != null) {
            intent.addFlags(268435456);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException ex) {
            }
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStringArray(getData());
        parcel.writeString(mThreatType.name());
    }
}
