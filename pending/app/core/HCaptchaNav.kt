/*
 * Navigation destination carrying one site key; data-class equality compares that key.
 */
package app.core

data class HCaptchaNav(val siteKey: String) : NavDestination
