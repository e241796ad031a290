/*
 * Singleton event value. Any two CloseDialogAction instances compare equal, share one fixed hash
 * code and print as CloseDialog, so the value works as a constant in comparisons.
 */
package app.core;

public final class CloseDialogAction implements SnackbarEvent {
    public static final CloseDialogAction INSTANCE = new CloseDialogAction();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof CloseDialogAction)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return 1818531382;
    }

    @Override
    public final String toString() {
        return "CloseDialog";
    }
}
