/*
 * Supplies the function objects behind the SSO error dialogs and their previews. Four preview
 * bodies each open a restart group, then either skip or render UiKitTheme around one of the
 * SsoErrorDialogComposables lambdas. Each then hands a fresh copy of itself, holding the packed
 * flags, to the restart scope so the body can run again. The action classes are zero-argument
 * callbacks that either do nothing or forward one fixed SsoDialogAction to a shared onAction
 * handler. The two recomposer classes capture every argument of SsoErrorDialog or
 * SsoGeneralErrorDialog and replay that call.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.dialog.ui

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.ProviderType
import com.dorrarex.platform.components.myk.auth.sso.api.UisErrorType
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

// Restartable preview body: renders the themed dialog and registers itself for recomposition.
internal class SsoDialogPreviewContent(
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    /**
     * startRestartGroup must be matched by endRestartGroup on both the skip path and the render
     * path, or the composer's group structure goes out of balance.
     */
    override fun invoke(composer: Composer, composerChanged: Int) {
        // Bit 0 is set before packing, so a stored changed of 0 goes into packBits as 1.
        val changedFlags = BitPacking.packBits(changed or 1)
        composer.startRestartGroup(-591470495)
        // Skipping needs both a zero packed value and the composer reporting that skipping is
        // allowed; otherwise the themed content is emitted.
        if (changedFlags == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            UiKitTheme(null, null, false, SsoErrorDialogComposables.lambda1, composer, 3072, 7)
        }
        // When a restart scope exists, it receives a new instance holding the packed flags, so a
        // later recomposition reruns this body with those flags as its stored value.
        composer.endRestartGroup()?.updateScope(SsoDialogPreviewContent(changedFlags))
    }
}

/**
 * Same restart-group flow as the preview above, differing only in group key and in passing
 * lambda2.
 */
internal class SsoDialogMfaPreviewContent(
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, composerChanged: Int) {
        val changedFlags = BitPacking.packBits(changed or 1)
        composer.startRestartGroup(-2100727541)
        if (changedFlags == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            UiKitTheme(null, null, false, SsoErrorDialogComposables.lambda2, composer, 3072, 7)
        }
        composer.endRestartGroup()?.updateScope(SsoDialogMfaPreviewContent(changedFlags))
    }
}

/**
 * Same flow again, with its own group key and lambda3.
 */
internal class SsoDialogUnconfirmedEmailPreviewContent(
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, composerChanged: Int) {
        val changedFlags = BitPacking.packBits(changed or 1)
        composer.startRestartGroup(-1773855957)
        if (changedFlags == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            UiKitTheme(null, null, false, SsoErrorDialogComposables.lambda3, composer, 3072, 7)
        }
        composer.endRestartGroup()?.updateScope(SsoDialogUnconfirmedEmailPreviewContent(changedFlags))
    }
}

/**
 * Same flow again, with its own group key and lambda4.
 */
internal class SsoDialogPermissionDeniedPreviewContent(
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, composerChanged: Int) {
        val changedFlags = BitPacking.packBits(changed or 1)
        composer.startRestartGroup(2064843959)
        if (changedFlags == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            UiKitTheme(null, null, false, SsoErrorDialogComposables.lambda4, composer, 3072, 7)
        }
        composer.endRestartGroup()?.updateScope(SsoDialogPermissionDeniedPreviewContent(changedFlags))
    }
}

/**
 * Callback that ignores the call and returns Unit.
 */
internal object SsoErrorDialogNoOpAction : Function0<Unit> by {}

/**
 * Forwards Close to the handler captured at construction; CloseAction2, CloseAction3 and
 * CloseAction4 do exactly the same.
 */
internal class SsoErrorDialogCloseAction(
    private val onAction: Function1<SsoDialogAction, Unit>
) : Function0<Unit> by { onAction(SsoDialogAction.Close) }

/**
 * Forwards OpenTwoFactorMyk to the captured handler each time it is invoked.
 */
internal class SsoErrorDialogOpenTwoFactorMykAction(
    private val onAction: Function1<SsoDialogAction, Unit>
) : Function0<Unit> by { onAction(SsoDialogAction.OpenTwoFactorMyk) }

internal class SsoErrorDialogCloseAction2(
    private val onAction: Function1<SsoDialogAction, Unit>
) : Function0<Unit> by { onAction(SsoDialogAction.Close) }

/**
 * Forwards OpenEmailClient to the captured handler each time it is invoked.
 */
internal class SsoErrorDialogOpenEmailClientAction(
    private val onAction: Function1<SsoDialogAction, Unit>
) : Function0<Unit> by { onAction(SsoDialogAction.OpenEmailClient) }

internal class SsoErrorDialogCloseAction3(
    private val onAction: Function1<SsoDialogAction, Unit>
) : Function0<Unit> by { onAction(SsoDialogAction.Close) }

internal class SsoErrorDialogCloseAction4(
    private val onAction: Function1<SsoDialogAction, Unit>
) : Function0<Unit> by { onAction(SsoDialogAction.Close) }

/**
 * Forwards OpenSsoAuthFailed to the captured handler each time it is invoked.
 */
internal class SsoErrorDialogOpenSsoAuthFailedAction(
    private val onAction: Function1<SsoDialogAction, Unit>
) : Function0<Unit> by { onAction(SsoDialogAction.OpenSsoAuthFailed) }

/**
 * Replays SsoErrorDialog with every captured argument and ignores its own Int parameter. changed
 * gets bit 0 set and is packed before the call, while defaultFlags is passed through unchanged.
 */
internal class SsoErrorDialogRecomposer(
    private val errorType: UisErrorType,
    private val providerType: ProviderType,
    private val showLearnMoreButton: Boolean,
    private val onAction: Function1<SsoDialogAction, Unit>,
    private val onDismissRequest: Function0<Unit>,
    private val changed: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> by { composer: Composer, _: Int ->
    SsoErrorDialog(
        errorType,
        providerType,
        showLearnMoreButton,
        onAction,
        onDismissRequest,
        composer,
        BitPacking.packBits(changed or 1),
        defaultFlags
    )
}

/**
 * Callback for the general error dialog that ignores the call and returns Unit.
 */
internal object SsoGeneralErrorDialogNoOpAction : Function0<Unit> by {}

/**
 * Forwards Close to the captured handler each time it is invoked.
 */
internal class SsoGeneralErrorDialogCloseAction(
    private val onAction: Function1<SsoDialogAction, Unit>
) : Function0<Unit> by { onAction(SsoDialogAction.Close) }

/**
 * Replays SsoGeneralErrorDialog with the captured handler and dismiss callback, sending changed
 * with bit 0 set and packed.
 */
internal class SsoGeneralErrorDialogRecomposer(
    private val onAction: Function1<SsoDialogAction, Unit>,
    private val onDismissRequest: Function0<Unit>,
    private val changed: Int
) : Function2<Composer, Int, Unit> by { composer: Composer, _: Int ->
    SsoGeneralErrorDialog(
        onAction,
        onDismissRequest,
        composer,
        BitPacking.packBits(changed or 1)
    )
}
