/*
 * Single shared NavigationHost instance. Any MainScreenDialogsHost equals any other, all hash to
 * one constant, and its text form is MainScreenRootDialogsNavigationHost.
 */
package app.core;

public final class MainScreenDialogsHost implements NavigationHost {
    public static final MainScreenDialogsHost Instance;

    static {
        Instance = new MainScreenDialogsHost();
    }

    @Override
    public boolean equals(final Object o) {
        return this == o || (o instanceof MainScreenDialogsHost && (true));
    }

    @Override
    public int hashCode() {
        return 280316234;
    }

    @Override
    public String toString() {
        return "MainScreenRootDialogsNavigationHost";
    }
}
