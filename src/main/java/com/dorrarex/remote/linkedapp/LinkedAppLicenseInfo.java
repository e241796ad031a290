/*
 * A licence handed over by the linked app as a Parcelable, so it can be written to and read from
 * an Android Parcel.
 */
package com.dorrarex.remote.linkedapp;

import android.os.Parcelable;

import com.dorrarex.saas.license.AppLicenseInfo$LicensePaymentType;
import com.dorrarex.saas.license.AppLicenseInfo$LicenseType;

import java.util.Date;

/** The linked security app's licence as it hands it over. */
public interface LinkedAppLicenseInfo extends Parcelable {
    CharSequence getDescription();

    Date getExpirationDate();

    AppLicenseInfo$LicensePaymentType getLicensePaymentType();

    AppLicenseInfo$LicenseType getLicenseType();

    boolean isEulaAccepted();

    /**
     * The caller supplies the current time, so expiry is judged against that moment rather than a
     * clock read here.
     */
    boolean isExpired(long currentTime);
}
