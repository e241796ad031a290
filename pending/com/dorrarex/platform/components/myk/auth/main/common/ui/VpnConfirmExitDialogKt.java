/*
 * Shows the confirmation dialog for declining auth over VPN by resolving four string resources and
 * passing them, with three callbacks, to DialogsKt.ConfirmationDialog. Bits in defaults mark
 * callbacks that are replaced by no-argument singletons. Change bits folded into $dirty decide
 * whether the body may be skipped. A $4 object is then stored on the scope returned by
 * composer2.s().
 */
package com.dorrarex.platform.components.myk.auth.main.common.ui;

import androidx.compose.runtime.d;
import androidx.compose.runtime.e;
import androidx.compose.runtime.e0;

import com.dorrarex.platform.components.myk.auth.presentation.R$string;
import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.DialogsKt;

import kotlin.jvm.functions.Function0;

import app.core.StringResources;

public abstract class VpnConfirmExitDialogKt {

    public static final void VpnConfirmExitDialog(Function0 onPositiveClick, Function0 onNegativeClick, Function0 onDismiss, d composer, final int changed, final int defaults)
    {
        e composer2 = (e) composer;
        composer2.a0(1157212812);

        // Change tracking for each parameter: defaulted, unknown (compare), or already known
        int positiveDefault = defaults & 1;
        // $dirty holds a 3-bit slot per callback: mask 0xe for onPositiveClick, 0x70 for
        // onNegativeClick and 0x380 for onDismiss.
        int $dirty;
        Function0 onPositiveClick2;
        if (positiveDefault != 0) {
            // A defaulted parameter sets its slot to 6, with 0x30 and 0x180 for the later slots.
            $dirty = changed | 6;
            onPositiveClick2 = onPositiveClick;
        } else if ((changed & 0xe) == 0) {
            onPositiveClick2 = onPositiveClick;
            // If the caller left the slot empty, composer2.i chooses between 4 and 2; a slot the
            // caller filled is kept unchanged.
            $dirty = (composer2.i(onPositiveClick) ? 4 : 2) | changed;
        } else {
            onPositiveClick2 = onPositiveClick;
            $dirty = changed;
        }

        int negativeDefault = defaults & 2;
        Function0 onNegativeClick2;
        if (negativeDefault != 0) {
            $dirty |= 0x30;
            onNegativeClick2 = onNegativeClick;
        } else if ((changed & 0x70) == 0) {
            onNegativeClick2 = onNegativeClick;
            $dirty |= composer2.i(onNegativeClick) ? 32 : 16;
        } else {
            onNegativeClick2 = onNegativeClick;
        }

        int dismissDefault = defaults & 4;
        Function0 onDismiss2;
        if (dismissDefault != 0) {
            $dirty |= 0x180;
            onDismiss2 = onDismiss;
        } else if ((changed & 0x380) == 0) {
            onDismiss2 = onDismiss;
            $dirty |= composer2.i(onDismiss) ? 256 : 128;
        } else {
            onDismiss2 = onDismiss;
        }

        // Skip the body when no parameter changed and skipping is allowed
        if (($dirty & 0x2db) == 146 && composer2.y()) {
            // Mask 0x2db keeps bit 0 plus the low and high bit of each slot, and 146 needs each
            // low bit set and the rest clear. For example, all three defaulted with changed 0
            // gives 0x1b6, which masks to 146, so the body may skip. A 32 in the middle slot gives
            // 130 instead, and the body runs.
            composer2.S();
        } else {
            // Defaults are substituted only here, so on the skip path the parameters stay as
            // passed.
            if (positiveDefault != 0) {
                onPositiveClick2 = VpnConfirmExitDialogKt$VpnConfirmExitDialog$1.INSTANCE;
            }
            if (negativeDefault != 0) {
                onNegativeClick2 = VpnConfirmExitDialogKt$VpnConfirmExitDialog$2.INSTANCE;
            }
            if (dismissDefault != 0) {
                onDismiss2 = VpnConfirmExitDialogKt$VpnConfirmExitDialog$3.INSTANCE;
            }
            String computedString = StringResources.stringResource(R$string.platform__myk__auth__main__decline_to_auth_confirm_dialog_title, composer2);
            String computedString2 = StringResources.stringResource(R$string.platform__myk__auth__main__decline_to_auth_confirm_dialog_message, composer2);
            String computedString3 = StringResources.stringResource(R$string.platform__myk__auth__main__decline_to_auth_confirm_dialog_positive_button, composer2);
            String computedString4 = StringResources.stringResource(R$string.platform__myk__auth__main__decline_to_auth_confirm_dialog_negative_button, composer2);
            // Shifting by 18 moves bits 1 to 9 into bits 19 to 27, the slots of
            // ConfirmationDialog's seventh to ninth arguments, where the callbacks sit. The masks
            // drop every other bit.
            int shiftedDirty = $dirty << 18;
            DialogsKt.ConfirmationDialog(computedString, computedString2, computedString3, null, null, computedString4, onPositiveClick2,
                    onNegativeClick2, onDismiss2, null, null, composer2, 0x380000 & shiftedDirty | 0x1c00000 & shiftedDirty | shiftedDirty & 0xe000000, 0, 1560);
        }
        e0 scope = composer2.s();
        if (scope != null) {
            // The object is built from the resolved callbacks rather than the raw parameters,
            // along with the original changed and defaults values.
            scope.d_2 = new VpnConfirmExitDialogKt$VpnConfirmExitDialog$4(onPositiveClick2, onNegativeClick2, onDismiss2, changed, defaults);
        }
    }
}
