package app.core;

import java.io.Serializable;

/** Base of the licence information the companion app hands over (LinkedAppLicenseInfoImpl). */
public abstract class LicenseInfoBase implements Serializable {
}
