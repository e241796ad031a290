package app.core;

/**
 * Empty interface with no methods to implement.
 */
public interface Callbacks {
    /** The success dialog's bootstrap action: load the licence's info. */
    app.core.LoadLicenceInfo LoadLicenceInfo = app.core.LoadLicenceInfo.INSTANCE;
}
