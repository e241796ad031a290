/*
 * Threat record for a rooted device. Its type is always DeviceRooted and its data is always true,
 * because the only constructor passes true. Writing it to a parcel adds nothing, and asking it to
 * fix the threat does nothing, so callers get no settings screen for this threat.
 */
package com.dorrarex.saas.defender.root;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrarex.saas.defender.BaseThreatInfo;
import com.dorrarex.saas.defender.ThreatType;

import app.core.ItemCreator;

public class RootedThreatInfo extends BaseThreatInfo<Boolean> {
    public static final Parcelable.Creator<RootedThreatInfo> CREATOR = new ItemCreator(28);

    public RootedThreatInfo() {
        super(true);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ThreatType getThreatType() {
        return ThreatType.DeviceRooted;
    }

    @Override
    public void promptFix(Context context) {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
