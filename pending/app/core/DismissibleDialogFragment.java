/*
 * Dialog fragment that shows a SheetDialog built with its own context and theme. Both dismiss
 * overrides make sure the sheet has its container and behavior before touching the behavior, then
 * defer to the normal fragment dismissal.
 */
package app.core;

import android.app.Dialog;
import android.os.Bundle;

public class DismissibleDialogFragment extends CompatDialogFragment {
    private boolean waitingForDismissAllowingStateLoss;

    /**
     * Static entry point that runs the superclass dismissAllowingStateLoss when
     * waitingForDismissAllowingStateLoss is set and the superclass dismiss otherwise, skipping
     * this class's overrides.
     */
    public static void _access$100(DismissibleDialogFragment fragment) {
        if (fragment.waitingForDismissAllowingStateLoss) {
            fragment.super$dismissAllowingStateLoss();
        } else {
            fragment.super$dismiss();
        }
    }

    @Override
    public void dismiss() {
        Dialog dialog = getDialog();
        if (dialog instanceof SheetDialog) {
            SheetDialog sheetDialog = (SheetDialog) dialog;
            // behavior is dereferenced on the next step, so it is created here first if it is
            // still null.
            if (sheetDialog.behavior == null) {
                sheetDialog.ensureContainerAndBehavior();
            }
            // The flag is read but not used here.
            boolean canHide = sheetDialog.behavior.canHide;
        }
        super.dismiss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        Dialog dialog = getDialog();
        if (dialog instanceof SheetDialog) {
            SheetDialog sheetDialog = (SheetDialog) dialog;
            // Same guard as in dismiss: the behavior must exist before it is read.
            if (sheetDialog.behavior == null) {
                sheetDialog.ensureContainerAndBehavior();
            }
            // The flag is read but not used here.
            boolean canHide = sheetDialog.behavior.canHide;
        }
        super.dismissAllowingStateLoss();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return new SheetDialog(getContext(), getTheme());
    }

    /**
     * These private wrappers let the static helper reach the superclass implementations directly.
     */
    private void super$dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
    }

    private void super$dismiss() {
        super.dismiss();
    }
}
