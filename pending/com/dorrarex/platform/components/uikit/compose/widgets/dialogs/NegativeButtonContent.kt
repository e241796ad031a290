package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.core.ComposableUtils
import app.core.ModifierCompanion

internal class NegativeButtonContent(
    private val onNegativeButtonClicked: Function0<Unit>,
    private val negativeButton: String
) : Function2<@ParameterName(name = "\$composer") Composer, @ParameterName(name = "changed") Int, Unit> {
    override fun invoke(`$composer`: Composer, changed: Int) {
        if (((changed and 11) != 2 || !(`$composer` as ComposerImpl).skipping)) {
    val modifier = androidx.compose.ui.platform.e.k("dismiss_button", ModifierCompanion.INSTANCE)
    val composerImpl = `$composer` as ComposerImpl
    // Opens the group around the remembered handler. It must end before TextButton.
    composerImpl.startReplaceableGroup(-1705120323)
    val changed = composerImpl.changed(onNegativeButtonClicked)
    val onNegativeButtonClicked = onNegativeButtonClicked
    // Remembered click handler, recreated only when the callback changes
    var stackedValue = composerImpl.rememberedValue()
    // A first composition finds Composer.Empty and so always stores a fresh handler.
    val needsUpdate = (changed or (stackedValue == Composer.Empty))
    if (needsUpdate) {
    stackedValue = NegativeButtonAction(onNegativeButtonClicked)
    composerImpl.updateRememberedValue(stackedValue)
    }
    // Composer.Empty was replaced above if present, so the slot holds an action here.
    val onClick = stackedValue as Function0<Unit>
    composerImpl.end(false)
    TextButton(onClick, modifier, false, null, null, null, null, null, null, ComposableUtils.rememberComposableLambda(composerImpl, 1634506235, true, NegativeButtonLabel(negativeButton)), composerImpl, 805306416, 508)
        } else {
    (`$composer` as ComposerImpl).skipToGroupEnd()
        }
    }
}
