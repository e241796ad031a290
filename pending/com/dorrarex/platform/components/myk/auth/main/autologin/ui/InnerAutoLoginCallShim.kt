/*
 * Holds every argument of one InnerAutoLoginScreen call, including the content lambda and the
 * three flag integers. This lets the same call be replayed later through invoke without the caller
 * supplying anything but a composer.
 */
package com.dorrarex.platform.components.myk.auth.main.autologin.ui

import androidx.compose.runtime.d
import com.dorrarex.platform.components.myk.auth.models.KlProduct
import app.core.AutoLoginType
import app.core.ChangedFlags
import app.core.UiModifier

/**
 * All fields are read-only vals set at construction, so every replay passes the same arguments.
 */
internal class InnerAutoLoginCallShim(
    val modifier: UiModifier,
    val autoLoginType: AutoLoginType,
    val email: String?,
    val showCloseButton: Boolean,
    val showVpnDisclaimer: Boolean,
    val product: KlProduct?,
    val showAgreement: Boolean,
    val alreadyRegistered: Boolean,
    val onCloseClicked: Function0<Unit>,
    val onSignInClicked: Function0<Unit>,
    val onSkipClicked: Function0<Unit>,
    val onAgreementClicked: Function0<Unit>,
    val content: Function2<d, Int, Unit>,
    val changed: Int,
    val changed1: Int,
    val default: Int
) : Function2<d, Int, Unit> {
    /**
     * Re-enters InnerAutoLoginScreen with the saved arguments. Only changed gets bit 1 set;
     * changed1 goes through update as is, default is passed unchanged, and the incoming flags are
     * ignored.
     */
    override fun invoke(composer: d, flags: Int) {
        // Arguments follow the declaration order, with composer placed after content. For example,
        // setting bit 1 turns changed 4 into 5 before update, while changed 5 stays 5.
        AutoLoginUiKt.InnerAutoLoginScreen(
            modifier,
            autoLoginType,
            email,
            showCloseButton,
            showVpnDisclaimer,
            product,
            showAgreement,
            alreadyRegistered,
            onCloseClicked,
            onSignInClicked,
            onSkipClicked,
            onAgreementClicked,
            content,
            composer,
            ChangedFlags.update(changed or 1),
            ChangedFlags.update(changed1),
            default
        )
    }
}
