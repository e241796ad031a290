/*
 * Wraps an int code for an app bar exit direction, with equality by code. toString maps 0, 1 and 2
 * to Bottom, Top and Start, and sends every other code to End.
 */
package app.core;

public final class FloatingAppBarExitDirection {
    public final int exitDirection;

    public FloatingAppBarExitDirection(int exitDirection) {
        this.exitDirection = exitDirection;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof FloatingAppBarExitDirection)) {
            return false;
        }
        if (this.exitDirection != ((FloatingAppBarExitDirection) obj).exitDirection) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Integer.hashCode returns its argument, so both branches yield the code itself; for
        // example, 2 hashes to 2.
        if (this.exitDirection != 0) {
            return Integer.hashCode(this.exitDirection);
        }
        return 0;
    }

    public final String toString() {
        int i = this.exitDirection;
        if (i == 0) {
            return "FloatingAppBarExitDirection.Bottom";
        }
        if (i == 1) {
            return "FloatingAppBarExitDirection.Top";
        }
        if (i == 2) {
            return "FloatingAppBarExitDirection.Start";
        }
        // Any code outside 0 to 2 lands here, so both 7 and -1 print End.
        return "FloatingAppBarExitDirection.End";
    }
}
