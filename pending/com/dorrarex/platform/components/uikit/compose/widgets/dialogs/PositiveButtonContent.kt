package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.core.ComposableUtils
import app.core.ModifierCompanion

internal class PositiveButtonContent(
    private val onPositiveButtonClicked: Function0<Unit>,
    private val positiveButton: String
) : Function2<@ParameterName(name = "\$composer") Composer, @ParameterName(name = "changed") Int, Unit> {
    override fun invoke(`$composer`: Composer, changed: Int) {
        if (((changed and 11) != 2 || !(`$composer` as ComposerImpl).skipping)) {
    val modifier = androidx.compose.ui.platform.e.k("confirm_button", ModifierCompanion.INSTANCE)
    val composerImpl = `$composer` as ComposerImpl
    // This group wraps only the remembered handler. It is closed before TextButton is called.
    composerImpl.startReplaceableGroup(-1705120845)
    val changed = composerImpl.changed(onPositiveButtonClicked)
    val onPositiveButtonClicked = onPositiveButtonClicked
    // Remembered click handler, recreated only when the callback changes
    var stackedValue = composerImpl.rememberedValue()
    // An empty slot counts as a change, so a handler exists from the first composition on.
    val needsUpdate = (changed or (stackedValue == Composer.Empty))
    if (needsUpdate) {
    stackedValue = PositiveButtonAction(onPositiveButtonClicked)
    composerImpl.updateRememberedValue(stackedValue)
    }
    // The slot was refilled above whenever it was empty, so it holds an action when this cast
    // runs.
    val onClick = stackedValue as Function0<Unit>
    composerImpl.end(false)
    TextButton(onClick, modifier, false, null, null, null, null, null, null, ComposableUtils.rememberComposableLambda(composerImpl, -1244029866, true, PositiveButtonLabel(positiveButton)), composerImpl, 805306416, 508)
        } else {
    (`$composer` as ComposerImpl).skipToGroupEnd()
        }
    }
}
