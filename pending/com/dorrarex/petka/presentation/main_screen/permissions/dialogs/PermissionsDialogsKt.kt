/*
 * Holds the Compose restart bodies for the permission dialogs, as one pair of private Function2
 * classes per dialog variant. In each pair, the content class re-invokes a dialog content
 * composable with the onTurnOn and onDismiss callbacks it captured. The preview class opens a
 * restart group under a fixed key and either skips or draws a prebuilt composable from a holder
 * object inside UiKitTheme. It then closes the group and registers a fresh instance of itself as
 * the recomposition scope. No state is shared between instances, and none of the invoke methods
 * reads its flags argument.
 */
package com.dorrarex.petka.presentation.main_screen.permissions.dialogs

import androidx.compose.runtime.Composer
import app.core.BitPacking
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import kotlin.jvm.functions.Function2

// Recomposes the dialog content with the caller's arguments and updated changed flags.
private class NecessarySettingsMissingDialogContentLambda(
  private val onTurnOn: () -> Unit,
  private val onDismiss: () -> Unit,
  private val changed: Int,
) : Function2<Composer?, Int, Unit> {
  /**
   * Forwards the captured callbacks unchanged, so a recomposition redraws the dialog with the same
   * handlers. Only the stored changed value is used: its lowest bit is forced by `or 1` before
   * packing, so changed 0 becomes 1 and changed 6 becomes 7.
   */
  override fun invoke(composer: Composer?, flags: Int) {
    NecessarySettingsMissingDialogContent(onTurnOn, onDismiss, composer, BitPacking.packBits(changed or 1))
  }
}

// Preview body: skips when nothing changed, otherwise draws the content inside the theme,
// then registers itself for recomposition.
private class NecessarySettingMissingDialogContentPreviewLambda(
  private val changed: Int,
) : Function2<Composer?, Int, Unit> {
  override fun invoke(composer: Composer?, flags: Int) {
    // The same lowest-bit forcing as in the content classes, so a stored 4 is packed as 5.
    val changedFlags = BitPacking.packBits(changed or 1)
    // The `!!` throws if the composer is null. The key stays fixed so that every run of this
    // preview matches the same group, and this start is paired with the endRestartGroup call
    // below.
    val groupComposer = composer!!.startRestartGroup(-1678687139)
    // Skipping needs both conditions. If any change bit survives packing, or the composer is not
    // in skipping mode, the content is drawn again.
    if (changedFlags == 0 && groupComposer.skipping) {
      groupComposer.skipToGroupEnd()
    } else {
      // The prebuilt necessary-settings composable is passed as the theme content, and the
      // remaining arguments are handed through as they stand.
      UiKitTheme(
        null,
        null,
        false,
        NecessarySettingsMissingDialogComposables.necessarySettingsMissingDialogLambda1,
        groupComposer,
        3072,
        7
      )
    }
    // endRestartGroup returns null when no scope needs restarting, and the safe call then skips
    // registration. Otherwise a new instance carrying the packed flags becomes the block Compose
    // re-runs for this group alone.
    groupComposer.endRestartGroup()?.updateScope(NecessarySettingMissingDialogContentPreviewLambda(changedFlags))
  }
}

/**
 * Restart body for the owner variant of the Hnc Bluetooth dialog, keeping the callbacks for later
 * recompositions.
 */
private class NoBluetoothServiceDialogContentForHncForOwnerLambda(
  private val onTurnOn: () -> Unit,
  private val onDismiss: () -> Unit,
  private val changed: Int,
) : Function2<Composer?, Int, Unit> {
  override fun invoke(composer: Composer?, flags: Int) {
    NoBluetoothServiceDialogContentForHncForOwner(onTurnOn, onDismiss, composer, BitPacking.packBits(changed or 1))
  }
}

/**
 * Preview for the Hnc owner variant, which draws noBluetoothServiceDialogLambda3 inside
 * UiKitTheme.
 */
private class NoBluetoothServiceDialogContentForHncForOwnerPreviewLambda(
  private val changed: Int,
) : Function2<Composer?, Int, Unit> {
  override fun invoke(composer: Composer?, flags: Int) {
    val changedFlags = BitPacking.packBits(changed or 1)
    // Uses a key distinct from the other previews so that their groups are not confused.
    val groupComposer = composer!!.startRestartGroup(-1226165424)
    if (changedFlags == 0 && groupComposer.skipping) {
      groupComposer.skipToGroupEnd()
    } else {
      UiKitTheme(null, null, false, NoBluetoothServiceDialogComposables.noBluetoothServiceDialogLambda3, groupComposer, 3072, 7)
    }
    // Re-registers with the packed flags, so the next run packs that value again.
    groupComposer.endRestartGroup()?.updateScope(NoBluetoothServiceDialogContentForHncForOwnerPreviewLambda(changedFlags))
  }
}

/**
 * Restart body for the volunteer variant of the Hnc Bluetooth dialog.
 */
private class NoBluetoothServiceDialogContentForHncForVolunteerLambda(
  private val onTurnOn: () -> Unit,
  private val onDismiss: () -> Unit,
  private val changed: Int,
) : Function2<Composer?, Int, Unit> {
  override fun invoke(composer: Composer?, flags: Int) {
    NoBluetoothServiceDialogContentForHncForVolunteer(onTurnOn, onDismiss, composer, BitPacking.packBits(changed or 1))
  }
}

/**
 * Preview for the volunteer variant, which wraps noBluetoothServiceDialogLambda4 of the Bluetooth holder.
 */
private class NoBluetoothServiceDialogContentForHncForVolunteerPreviewLambda(
  private val changed: Int,
) : Function2<Composer?, Int, Unit> {
  override fun invoke(composer: Composer?, flags: Int) {
    val changedFlags = BitPacking.packBits(changed or 1)
    // The group opens before the skip check, so the skip branch and the draw branch both close it
    // below.
    val groupComposer = composer!!.startRestartGroup(-927209881)
    if (changedFlags == 0 && groupComposer.skipping) {
      groupComposer.skipToGroupEnd()
    } else {
      UiKitTheme(null, null, false, NoBluetoothServiceDialogComposables.noBluetoothServiceDialogLambda4, groupComposer, 3072, 7)
    }
    groupComposer.endRestartGroup()?.updateScope(NoBluetoothServiceDialogContentForHncForVolunteerPreviewLambda(changedFlags))
  }
}

/**
 * Restart body for the playing-sound Bluetooth dialog, which stores the same two callbacks as the
 * other variants.
 */
private class NoBluetoothServiceDialogContentForPlayingSoundLambda(
  private val onTurnOn: () -> Unit,
  private val onDismiss: () -> Unit,
  private val changed: Int,
) : Function2<Composer?, Int, Unit> {
  override fun invoke(composer: Composer?, flags: Int) {
    NoBluetoothServiceDialogContentForPlayingSound(onTurnOn, onDismiss, composer, BitPacking.packBits(changed or 1))
  }
}

/**
 * Preview for the playing-sound variant, which wraps noBluetoothServiceDialogLambda1.
 */
private class NoBluetoothServiceDialogContentForPlayingSoundPreviewLambda(
  private val changed: Int,
) : Function2<Composer?, Int, Unit> {
  override fun invoke(composer: Composer?, flags: Int) {
    val changedFlags = BitPacking.packBits(changed or 1)
    val groupComposer = composer!!.startRestartGroup(-1446756538)
    // Skips only when nothing changed, exactly as in the other previews.
    if (changedFlags == 0 && groupComposer.skipping) {
      groupComposer.skipToGroupEnd()
    } else {
      UiKitTheme(null, null, false, NoBluetoothServiceDialogComposables.noBluetoothServiceDialogLambda1, groupComposer, 3072, 7)
    }
    groupComposer.endRestartGroup()?.updateScope(NoBluetoothServiceDialogContentForPlayingSoundPreviewLambda(changedFlags))
  }
}

/**
 * Restart body for the stopping-sound Bluetooth dialog.
 */
private class NoBluetoothServiceDialogContentForStoppingSoundLambda(
  private val onTurnOn: () -> Unit,
  private val onDismiss: () -> Unit,
  private val changed: Int,
) : Function2<Composer?, Int, Unit> {
  override fun invoke(composer: Composer?, flags: Int) {
    NoBluetoothServiceDialogContentForStoppingSound(onTurnOn, onDismiss, composer, BitPacking.packBits(changed or 1))
  }
}

/**
 * Preview for the stopping-sound variant, which wraps noBluetoothServiceDialogLambda2.
 */
private class NoBluetoothServiceDialogContentForStoppingSoundPreviewLambda(
  private val changed: Int,
) : Function2<Composer?, Int, Unit> {
  override fun invoke(composer: Composer?, flags: Int) {
    val changedFlags = BitPacking.packBits(changed or 1)
    val groupComposer = composer!!.startRestartGroup(-1467406300)
    if (changedFlags == 0 && groupComposer.skipping) {
      groupComposer.skipToGroupEnd()
    } else {
      // Draws the stopping-sound composable from the Bluetooth holder under the theme.
      UiKitTheme(null, null, false, NoBluetoothServiceDialogComposables.noBluetoothServiceDialogLambda2, groupComposer, 3072, 7)
    }
    groupComposer.endRestartGroup()?.updateScope(NoBluetoothServiceDialogContentForStoppingSoundPreviewLambda(changedFlags))
  }
}

/**
 * Restart body for the owner variant of the location-service dialog.
 */
private class NoLocationServiceDialogContentForOwnerLambda(
  private val onTurnOn: () -> Unit,
  private val onDismiss: () -> Unit,
  private val changed: Int,
) : Function2<Composer?, Int, Unit> {
  override fun invoke(composer: Composer?, flags: Int) {
    NoLocationServiceDialogContentForOwner(onTurnOn, onDismiss, composer, BitPacking.packBits(changed or 1))
  }
}

/**
 * Preview for the location owner variant, which draws noLocationServiceDialogLambda1 from the
 * location holder.
 */
private class NoLocationServiceDialogContentForOwnerPreviewLambda(
  private val changed: Int,
) : Function2<Composer?, Int, Unit> {
  override fun invoke(composer: Composer?, flags: Int) {
    val changedFlags = BitPacking.packBits(changed or 1)
    val groupComposer = composer!!.startRestartGroup(-321215854)
    if (changedFlags == 0 && groupComposer.skipping) {
      groupComposer.skipToGroupEnd()
    } else {
      UiKitTheme(null, null, false, NoLocationServiceDialogComposables.noLocationServiceDialogLambda1, groupComposer, 3072, 7)
    }
    // A null scope means nothing is registered and this preview is not restarted on its own.
    groupComposer.endRestartGroup()?.updateScope(NoLocationServiceDialogContentForOwnerPreviewLambda(changedFlags))
  }
}

/**
 * Restart body for the volunteer variant of the location-service dialog, keeping both callbacks.
 */
private class NoLocationServiceDialogContentForVolunteerLambda(
  private val onTurnOn: () -> Unit,
  private val onDismiss: () -> Unit,
  private val changed: Int,
) : Function2<Composer?, Int, Unit> {
  override fun invoke(composer: Composer?, flags: Int) {
    NoLocationServiceDialogContentForVolunteer(onTurnOn, onDismiss, composer, BitPacking.packBits(changed or 1))
  }
}

/**
 * Preview for the volunteer location variant, which wraps noLocationServiceDialogLambda2 of the location holder.
 */
private class NoLocationServiceDialogContentForVolunteerPreviewLambda(
  private val changed: Int,
) : Function2<Composer?, Int, Unit> {
  override fun invoke(composer: Composer?, flags: Int) {
    val changedFlags = BitPacking.packBits(changed or 1)
    // Each preview keeps its own fixed key, and changing it would break matching against earlier
    // compositions.
    val groupComposer = composer!!.startRestartGroup(-1808060133)
    if (changedFlags == 0 && groupComposer.skipping) {
      groupComposer.skipToGroupEnd()
    } else {
      UiKitTheme(null, null, false, NoLocationServiceDialogComposables.noLocationServiceDialogLambda2, groupComposer, 3072, 7)
    }
    // Registers a new volunteer-location preview instance holding the packed flags as its
    // recomposition scope.
    groupComposer.endRestartGroup()?.updateScope(NoLocationServiceDialogContentForVolunteerPreviewLambda(changedFlags))
  }
}
