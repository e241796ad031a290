package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.DialogProperties

internal class KasperskyAlertDialogContent(
    private val title: CharSequence,
    private val message: CharSequence,
    private val positiveButton: String?,
    private val neutralButton: String?,
    private val icon: Int?,
    private val negativeButton: String,
    private val onDismissRequest: Function0<Unit>,
    private val onPositiveButtonClicked: Function0<Unit>,
    private val onNegativeButtonClicked: Function0<Unit>,
    private val onNeutralButtonClicked: Function0<Unit>,
    private val properties: DialogProperties,
    private val `$changed`: Int,
    private val `$changed1`: Int,
    private val `$default`: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming changed is ignored. Only the first stored mask gets its lowest bit set;
     * $changed1 goes through the update as is, and $default is unchanged.
     */
    override fun invoke(composer: Composer, changed: Int) {
        KasperskyAlertDialog(title, message, positiveButton, neutralButton, icon, negativeButton, onDismissRequest, onPositiveButtonClicked, onNegativeButtonClicked, onNeutralButtonClicked, properties, composer, BitPacking.updateChangedFlags(`$changed`.or(1)), BitPacking.updateChangedFlags(`$changed1`), `$default`)
    }
}
