/*
 * Forwards a clicked link's URL into the agreement store as a TextIntent by calling accept on the
 * store's inner store.
 */
package com.dorrarex.platform.components.myk.auth.agreement.ui

import app.core.TextIntent
import com.dorrarex.platform.components.myk.auth.agreement.ui.store.AgreementStore

internal class AgreementScreenLinkClickLambda(
    private val store: AgreementStore,
) : Function1<String, Unit> {
    override operator fun invoke(it: String) {
        val url = it
        store.store.accept(TextIntent(url))
    }
}
