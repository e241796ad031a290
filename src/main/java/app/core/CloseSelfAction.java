/*
 * Single shared DialogAction instance. Any CloseSelfAction equals any other, all hash to one
 * constant, and its text form is CloseSelf.
 */
package app.core;

public final class CloseSelfAction implements DialogAction {
    public static final CloseSelfAction Instance;

    static {
        Instance = new CloseSelfAction();
    }

    @Override
    public boolean equals(final Object o) {
        return this == o || (o instanceof CloseSelfAction && (true));
    }

    @Override
    public int hashCode() {
        return 186526296;
    }

    @Override
    public String toString() {
        return "CloseSelf";
    }
}
