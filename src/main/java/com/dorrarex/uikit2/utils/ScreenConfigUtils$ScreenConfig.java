/*
 * Screen configurations, each carrying tablet and landscape flags. Tablet7 and Tablet9 share the
 * same flags, as do Phone and SmallPhone, so the flags alone cannot tell them apart.
 */
package com.dorrarex.uikit2.utils;

public enum ScreenConfigUtils$ScreenConfig {
    Phone(false, false),
    PhoneLand(false, true),
    Tablet7(true, false),
    Tablet7Land(true, true),
    Tablet9(true, false),
    Tablet9Land(true, true),
    SmallPhone(false, false);

    private final boolean mIsTablet;
    private final boolean mIsLandscape;

    private ScreenConfigUtils$ScreenConfig(boolean isTablet, boolean isLandscape) {
        this.mIsTablet = isTablet;
        this.mIsLandscape = isLandscape;
    }

    public boolean isLandscape() {
        return this.mIsLandscape;
    }

    public boolean isTablet() {
        return this.mIsTablet;
    }
}
