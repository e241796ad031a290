package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.core.ComposableUtils
import app.core.ModifierCompanion

internal class NeutralButtonContent(
    private val onNeutralButtonClicked: Function0<Unit>,
    private val neutralButton: String
) : Function2<@ParameterName(name = "\$composer") Composer, @ParameterName(name = "changed") Int, Unit> {
    override fun invoke(`$composer`: Composer, changed: Int) {
        if (((changed and 11) != 2 || !(`$composer` as ComposerImpl).skipping)) {
    val modifier = androidx.compose.ui.platform.e.k("neutral_button", ModifierCompanion.INSTANCE)
    val composerImpl = `$composer` as ComposerImpl
    // This group wraps the remembered handler and must be ended before TextButton runs.
    composerImpl.startReplaceableGroup(-1705121417)
    val changed = composerImpl.changed(onNeutralButtonClicked)
    val onNeutralButtonClicked = onNeutralButtonClicked
    // Remembered click handler, recreated only when the callback changes
    var stackedValue = composerImpl.rememberedValue()
    // The handler is also rebuilt when nothing was stored yet, so the first composition always
    // gets one.
    val needsUpdate = (changed or (stackedValue == Composer.Empty))
    if (needsUpdate) {
    stackedValue = NeutralButtonAction(onNeutralButtonClicked)
    composerImpl.updateRememberedValue(stackedValue)
    }
    // After the update above, the slot never holds Composer.Empty, so this cast sees an action.
    val onClick = stackedValue as Function0<Unit>
    composerImpl.end(false)
    TextButton(onClick, modifier, false, null, null, null, null, null, null, ComposableUtils.rememberComposableLambda(composerImpl, 1870834929, true, NeutralButtonLabel(neutralButton)), composerImpl, 805306416, 508)
        } else {
    (`$composer` as ComposerImpl).skipToGroupEnd()
        }
    }
}
