package app.core

/**
 * View model of the legal screen: the EULA and the third-party code open in the app, the privacy
 * policy and Yandex Maps' terms in the browser.
 */
class BrowserHolder(val browserUtils: ResourceProvider) : NavigationViewModel()
