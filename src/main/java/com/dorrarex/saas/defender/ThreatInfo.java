package com.dorrarex.saas.defender;

import android.content.Context;
import android.os.Parcelable;

/** A threat found on the phone: its type, its data, and how the user is prompted to fix it. */
public interface ThreatInfo extends Comparable<ThreatInfo>, Parcelable {
    ThreatType getThreatType();

    Object getData();

    void promptFix(Context context);

    void promptFix(Context context, Runnable runnable);
}
