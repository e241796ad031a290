package app.core

/**
 * Whether the device has the push services (Google or Huawei) the app can use.
 */
interface ServicesCheckerInteractor
