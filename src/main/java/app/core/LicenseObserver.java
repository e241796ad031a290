package app.core;

/** Told of this app's state by the companion app's client (RemoteSecurityClient.licenseObserver). */
public interface LicenseObserver {
}
