/*
 * A link-click callback that ignores the URL and does nothing.
 */
package com.dorrarex.platform.components.myk.auth.agreement.ui

internal object AgreementTextIgnoreLink : Function1<String, Unit> {
    override operator fun invoke(it: String) {
    }
}
