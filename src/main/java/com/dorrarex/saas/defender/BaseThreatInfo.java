/*
 * Base for threat records that hold one data value of any type, where threats are ordered by their
 * threat type through the high-risk comparator.
 */
package com.dorrarex.saas.defender;

import android.content.Context;

public abstract class BaseThreatInfo<V> implements ThreatInfo {
    private final V mData;

    public BaseThreatInfo(V data) {
        mData = data;
    }

    @Override
    public int compareTo(ThreatInfo other) {
        return ThreatType.HIGH_RISK_COMPARATOR.compare(getThreatType(), other.getThreatType());
    }

    @Override
    public V getData() {
        return mData;
    }

    @Override
    public void promptFix(Context context, Runnable runnable) {
        promptFix(context);
    }
}
