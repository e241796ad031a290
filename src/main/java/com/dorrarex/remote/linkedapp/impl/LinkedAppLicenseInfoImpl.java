/*
 * Immutable license description for a linked app that can be passed between Android components as
 * a Parcelable: an expiry date, a license type, a payment type, a text description and an EULA
 * flag. The public constructor fills the fields directly. writeToParcel flattens them, and the
 * private Parcel constructor, reached through CREATOR, rebuilds them in the same order. equals and
 * hashCode cover all five fields, and isExpired compares a time supplied by the caller with the
 * expiry date.
 */
package com.dorrarex.remote.linkedapp.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrarex.remote.linkedapp.LinkedAppLicenseInfo;
import com.dorrarex.saas.license.AppLicenseInfo$LicensePaymentType;
import com.dorrarex.saas.license.AppLicenseInfo$LicenseType;

import java.util.Date;

import app.core.LicenseInfoBase;

public class LinkedAppLicenseInfoImpl extends LicenseInfoBase implements LinkedAppLicenseInfo {

    private static final long serialVersionUID = 0L;
    /**
     * Required by the Parcelable contract; Android uses it to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<LinkedAppLicenseInfoImpl> CREATOR = new Parcelable.Creator<LinkedAppLicenseInfoImpl>() {
        public LinkedAppLicenseInfoImpl createFromParcel(Parcel source) {
            return new LinkedAppLicenseInfoImpl(source);
        }

        public LinkedAppLicenseInfoImpl[] newArray(int size) {
            return new LinkedAppLicenseInfoImpl[size];
        }
    };
    private final String mDescription;
    private final Date mValidThroughDate;
    private final AppLicenseInfo$LicenseType mType;
    private final boolean mEulaAccepted;
    private final AppLicenseInfo$LicensePaymentType mPaymentType;

    public LinkedAppLicenseInfoImpl(Date validThroughDate, AppLicenseInfo$LicenseType type,
            AppLicenseInfo$LicensePaymentType paymentType, String description, boolean eulaAccepted) {
        mValidThroughDate = validThroughDate;
        mType = type;
        mPaymentType = paymentType;
        mDescription = description;
        mEulaAccepted = eulaAccepted;
    }

    /**
     * Reads must follow the exact order of writeToParcel: description, date, type index, EULA
     * byte, payment type. Any mismatch shifts every read that follows it.
     */
    private LinkedAppLicenseInfoImpl(Parcel source) {
        mDescription = source.readString();
        mValidThroughDate = (Date) source.readSerializable();
        // The type travels as its ordinal, so both sides need the same constant order; an index
        // past the end of values() throws ArrayIndexOutOfBoundsException.
        mType = AppLicenseInfo$LicenseType.values()[source.readInt()];
        // Any nonzero byte reads as true, which matches the 1 or 0 written for the flag.
        mEulaAccepted = source.readByte() != 0;
        mPaymentType = (AppLicenseInfo$LicensePaymentType) source.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        else if (o != null && this.getClass() == o.getClass()) {
            LinkedAppLicenseInfoImpl that = (LinkedAppLicenseInfoImpl) o;
            if (this.mEulaAccepted != that.mEulaAccepted) {
                return false;
            } else if (this.mValidThroughDate != null ? !this.mValidThroughDate.equals(that.mValidThroughDate) : that.mValidThroughDate != null) {
                return false;
            } else if (this.mType != that.mType) {
                return false;
            } else if (this.mPaymentType != that.mPaymentType) {
                return false;
            } else {
                return this.mDescription != null ? this.mDescription.equals(that.mDescription) : that.mDescription == null;
            }
        } else {
            return false;
        }
    }

    @Override
    public CharSequence getDescription() {
        return this.mDescription;
    }

    @Override
    public Date getExpirationDate() {
        return this.mValidThroughDate;
    }

    @Override
    public AppLicenseInfo$LicensePaymentType getLicensePaymentType() {
        return this.mPaymentType;
    }

    @Override
    public AppLicenseInfo$LicenseType getLicenseType() {
        return this.mType;
    }

    @Override
    public int hashCode() {
        int result = this.mValidThroughDate != null ? this.mValidThroughDate.hashCode() : 0;
        result = 31 * result + (this.mType != null ? this.mType.hashCode() : 0);
        result = 31 * result + (this.mPaymentType != null ? this.mPaymentType.hashCode() : 0);
        result = 31 * result + (this.mDescription != null ? this.mDescription.hashCode() : 0);
        // The flag adds 1 or 0 last, so two instances that differ only in the EULA flag get hashes
        // exactly one apart.
        result = 31 * result + (this.mEulaAccepted ? 1 : 0);
        return result;
    }

    @Override
    public boolean isEulaAccepted() {
        return this.mEulaAccepted;
    }

    @Override
    public boolean isExpired(long currentTime) {
        return this.mValidThroughDate != null && currentTime > this.mValidThroughDate.getTime();
    }

    @Override
    public String toString() {
        return "LinkedAppLicenseInfoImpl{mValidThroughDate=" + this.mValidThroughDate + ", mType=" + this.mType + ", mPaymentType=" + this.mPaymentType + ", mDescription=\'" + this.mDescription + '\'' + ", mEulaAccepted=" + this.mEulaAccepted + '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mDescription);
        dest.writeSerializable(this.mValidThroughDate);
        // ordinal() needs mType to be non-null here; on reading, the int is turned back into a
        // constant by its index.
        dest.writeInt(this.mType.ordinal());
        dest.writeByte((byte) (this.mEulaAccepted ? 1 : 0));
        dest.writeSerializable(this.mPaymentType);
    }
}
