/*
 * Immutable value holder for three migration strings: a login, a token and an activation code, all
 * set once by the constructor. It implements Serializable so it can be passed in serialized form.
 * Its equals, hashCode and toString all accept null fields as ordinary values.
 */
package com.dorrarex.remote.linkedapp.command;

import java.io.Serializable;

public class KisaJpMigrationCommand$MigrationData implements Serializable {
    private static final long serialVersionUID = 917069209354536170L;

    private final String mLogin;

    private final String mUisToken;

    private final String mNotSaasActivationCode;

    public KisaJpMigrationCommand$MigrationData(String login, String uisToken, String notSaasActivationCode) {
        mLogin = login;
        mUisToken = uisToken;
        mNotSaasActivationCode = notSaasActivationCode;
    }

    public String getLogin() {
        return mLogin;
    }

    public String getNotSaasActivationCode() {
        return mNotSaasActivationCode;
    }

    public String getUisToken() {
        return mUisToken;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also admits subclasses and is false for null, so no separate null check is
        // needed.
        if (!(o instanceof KisaJpMigrationCommand$MigrationData)) return false;

        KisaJpMigrationCommand$MigrationData that = (KisaJpMigrationCommand$MigrationData) o;

        if (mLogin != null ? !mLogin.equals(that.mLogin) : that.mLogin != null) return false;
        if (mUisToken != null ? !mUisToken.equals(that.mUisToken) : that.mUisToken != null)
            return false;
        return mNotSaasActivationCode != null ? mNotSaasActivationCode.equals(that.mNotSaasActivationCode) : that.mNotSaasActivationCode == null;

    }

    @Override
    public int hashCode() {
        // Fields are combined with the usual multiplier of 31, and a null field counts as 0. With
        // all three fields null the hash is 0, and with only the activation code set it equals
        // that code's own hash.
        int result = mLogin != null ? mLogin.hashCode() : 0;
        result = 31 * result + (mUisToken != null ? mUisToken.hashCode() : 0);
        result = 31 * result + (mNotSaasActivationCode != null ? mNotSaasActivationCode.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MigrationData{" +
                "mLogin='" + mLogin + '\'' +
                ", mUisToken='" + mUisToken + '\'' +
                ", mNotSaasActivationCode='" + mNotSaasActivationCode + '\'' +
                '}';
    }
}
